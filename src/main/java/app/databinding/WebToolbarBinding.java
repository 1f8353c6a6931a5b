/*
 * Abstract binding base for a screen with a request view, a themed toolbar and a WebView;
 * subclasses supply the mapped views, which the constructor stores in final fields in that order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class WebToolbarBinding extends ViewDataBinding {

    public final RequestView requestView;
    public final BaseThemedToolbar toolbar;
    public final WebView webView;

    public WebToolbarBinding(Object bindingComponent, View root, int localFieldCount, RequestView requestView, BaseThemedToolbar toolbar, WebView web) {
        super(bindingComponent, root, localFieldCount);
        this.requestView = requestView;
        this.toolbar = toolbar;
        this.webView = web;
    }

}
