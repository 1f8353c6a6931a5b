/*
 * Abstract binding base for a web page screen holding a title text, a button container with its
 * action button, a WebView and a request view. Subclasses map the views and pass them to the
 * constructor, which stores the button and web parameters as actionButton and webView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class WebPageBinding extends ViewDataBinding {

    public final BradatraTextView titleText;
    public final LinearLayout buttonContainer;
    public final Button actionButton;
    public final WebView webView;
    public final RequestView requestView;

    public WebPageBinding(Object bindingComponent, View root, int localFieldCount, BradatraTextView titleText, LinearLayout buttonContainer, Button button, WebView web, RequestView requestView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.buttonContainer = buttonContainer;
        this.actionButton = button;
        this.webView = web;
        this.requestView = requestView;
    }

}
