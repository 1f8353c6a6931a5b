/*
 * Holds two final references, a web view and a request view, each set once from a subclass's
 * constructor arguments, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class WebViewBinding3 extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @NonNull
    public final RequestView requestView;

    public WebViewBinding3(Object bindingComponent, View root, int localFieldCount
            , WebView webView
            , RequestView requestView
    ) {
        // localFieldCount goes to the base binding before the two views are stored.
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.requestView = requestView;
    }
}
