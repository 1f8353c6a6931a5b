/*
 * Abstract ViewDataBinding base that only forwards component, root and local field count; the
 * concrete row binding passes 0 for the count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the start page refresh section row (row_start_page_item_refresh_section).
 * Its holder only takes the binding, so it declares no view fields.
 */
public abstract class CardRecyclerBindingBase extends ViewDataBinding {

    public CardRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
