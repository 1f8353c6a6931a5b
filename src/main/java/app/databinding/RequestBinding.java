/*
 * Abstract holder for a request screen layout: a progress bar, the root RelativeLayout, an overlay
 * FrameLayout, a RequestView and a nested header binding. The constructor stores each argument in
 * a final field and gives the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class RequestBinding extends ViewDataBinding {

    /**
     * Holds a nested binding rather than a view; the header's views are reached through it.
     */
    public final ThreeTextBinding2 headerBinding;
    public final ProgressBar loadingBar;
    public final FrameLayout overlayLayout;
    public final RequestView requestView;
    public final RelativeLayout rootLayout;

    public RequestBinding(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          ProgressBar loadingBar,
                          RelativeLayout rootLayout,
                          FrameLayout overlayLayout,
                          RequestView requestView,
                          ThreeTextBinding2 headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.rootLayout = rootLayout;
        this.overlayLayout = overlayLayout;
        this.requestView = requestView;
        this.headerBinding = headerBinding;
    }

}
