/*
 * Abstract holder for a scrolling page layout. It keeps references to the page's button, text,
 * image, progress bar and scroll views, plus a nested toolbar binding. The constructor only copies
 * its arguments into final fields and passes the component, root and local field count to
 * ViewDataBinding; subclasses supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class NestedScrollBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final NestedScrollView scrollView;
    public final BradatraTextView subtitleView;
    public final BradatraTextView titleView;

    public final ProgressBar progressBar;

    /**
     * The parameters icon and pageLayout are stored in iconView and scrollView, and
     * toolbarContainer is stored in toolbarBinding.
     */
    public NestedScrollBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               Button actionButton,
                               LinearLayout contentLayout,
                               ImageView icon,
                               NestedScrollView pageLayout,
                               BradatraTextView subtitleView,
                               BradatraTextView titleView,
                               ProgressBar progressBar,
                               EmptyBaseBinding toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = icon;
        this.scrollView = pageLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarContainer;
    }

    /**
     * Declared after the constructor but still assigned exactly once in it, as a final field must
     * be.
     */
    public final EmptyBaseBinding toolbarBinding;
}
