package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding a flex layout of tags between a title and a footer text.
 */
public abstract class FlexTagsBinding extends ViewDataBinding {

    // views
    public final com.google.android.flexbox.FlexboxLayout flexLayout;
    public final com.bradatra.android.mamo.common.views.BradatraTextView footerText;
    public final com.bradatra.android.mamo.common.views.BradatraTextView titleText;

    /**
     * The footer comes before the flex layout in the parameter list.
     */
    public FlexTagsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bradatra.android.mamo.common.views.BradatraTextView footerText
        , com.google.android.flexbox.FlexboxLayout flexLayout
        , com.bradatra.android.mamo.common.views.BradatraTextView titleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexLayout = flexLayout;
        this.footerText = footerText;
        this.titleText = titleText;
    }

}
