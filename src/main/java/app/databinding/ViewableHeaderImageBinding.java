/*
 * Holds the six views of a header image section: two images, two text views, a progress bar and a
 * lock view. It also inflates the viewable_header_image_section layout into a binding of this
 * type. The three-argument inflate delegates to the four-argument one with a null component, and
 * that one asks the library to inflate the layout and casts the result.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ViewableHeaderImageBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView badgeIcon;
    public final com.bradatra.android.mamo.common.views.BradatraTextView subtitleText;
    public final com.bradatra.android.mamo.common.views.BradatraTextView titleText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView iconView;
    public final com.bradatra.android.mamo.purchase.views.LockViewETS lockView;

    /**
     * Views are stored by name, so the progress bar being last among the parameters but earlier
     * among the fields has no effect.
     */
    public ViewableHeaderImageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView badgeIcon
        , com.bradatra.android.mamo.common.views.BradatraTextView subtitleText
        , com.bradatra.android.mamo.common.views.BradatraTextView titleText
        , android.widget.ImageView iconView
        , com.bradatra.android.mamo.purchase.views.LockViewETS lockView
        , android.widget.ProgressBar progressBar
            ) {
        // The base class records the component, root and field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.lockView = lockView;
    }

    // binding inflate methods
    public static ViewableHeaderImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ViewableHeaderImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not of this type.
        return (ViewableHeaderImageBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, LayoutIds.viewable_header_image_section, root, attachToRoot, bindingComponent);
    }

}
