/*
 * Abstract base for a content card that holds nine views and one included toolbar binding in final
 * public fields, all set once in the constructor. It has no binding logic. A subclass finds the
 * views, passes them in parameter order and supplies the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a content card; subclasses hand the already-found views to this constructor.
 */
public abstract class MyPlanBindingBase extends ViewDataBinding {

    // views
    public final com.bradatra.android.mamo.common.views.BradatraTextView captionText;
    public final androidx.cardview.widget.CardView cardView;
    public final View dividerView;
    public final com.bradatra.android.mamo.common.views.BradatraTextView subtitleText;
    public final com.bradatra.android.mamo.common.views.BradatraTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.bradatra.android.mamo.common.views.BradatraTextView detailText;
    public final View separatorView;
    public final com.bradatra.android.mamo.common.views.BradatraTextView descriptionText;
    /**
     * The tag section is an included binding, not a plain view.
     */
    public final LayoutToolbarBinding tagsSection;

    /**
     * Parameter order differs from the order of the field assignments; callers must follow the
     * parameter list.
     */
    public MyPlanBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bradatra.android.mamo.common.views.BradatraTextView captionText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.bradatra.android.mamo.common.views.BradatraTextView subtitleText
        , android.view.View dividerView
        , androidx.cardview.widget.CardView cardView
        , com.bradatra.android.mamo.common.views.BradatraTextView descriptionText
        , com.bradatra.android.mamo.common.views.BradatraTextView detailText
        , com.bradatra.android.mamo.common.views.BradatraTextView titleText
        , android.view.View separatorView
        , LayoutToolbarBinding tagsSection) {
        // Four text-view parameters share one type, as do the two View parameters. Passing two of
        // them swapped compiles but binds the wrong view; for example, descriptionText and
        // detailText sit next to each other in the list.
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.detailText = detailText;
        this.separatorView = separatorView;
        this.descriptionText = descriptionText;
        // tagsSection is kept as a binding, so its views are reached through that binding rather
        // than here.
        this.tagsSection = tagsSection;
    }
}
