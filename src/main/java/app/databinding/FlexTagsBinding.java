/*
 * Holds a flex layout and two text views for a header-and-value block. The views are stored
 * exactly as the caller passes them, and the class defines no binding logic or inflate methods.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FlexTagsBinding extends ViewDataBinding {

    // views
    public final com.google.android.flexbox.FlexboxLayout extraInfoHolder;
    public final com.bradatra.android.mamo.common.views.BradatraTextView extraInfoHeaderTv;
    public final com.bradatra.android.mamo.common.views.BradatraTextView extraInfoValueTv;

    /**
     * The header text comes before the flex holder in the parameter list.
     */
    public FlexTagsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bradatra.android.mamo.common.views.BradatraTextView extraInfoHeaderTv
        , com.google.android.flexbox.FlexboxLayout extraInfoHolder
        , com.bradatra.android.mamo.common.views.BradatraTextView extraInfoValueTv
            ) {
        // Fields are assigned by parameter name, so the difference between parameter order and
        // field order does not swap any views.
        super(_bindingComponent, _root, _localFieldCount);
        this.extraInfoHolder = extraInfoHolder;
        this.extraInfoHeaderTv = extraInfoHeaderTv;
        this.extraInfoValueTv = extraInfoValueTv;
    }

}
