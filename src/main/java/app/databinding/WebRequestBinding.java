/*
 * Abstract holder that forwards the binding component, root and local field count to
 * ViewDataBinding and keeps a WebView and a RequestView as final fields for subclasses to supply.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class WebRequestBinding extends ViewDataBinding {
    public final WebView webView;
    public final RequestView requestView;

    public WebRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               WebView webView,
                               RequestView requestView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.requestView = requestView;
    }
}
