/*
 * Concrete binding for the subscriptions screen: a NestedScrollView root wrapping the purchase
 * views declared by FragmentIapBinding. The constructor maps eight slots, hands seven of them to
 * the base class in its parameter order and keeps the scroll view itself. It then clears binding
 * tags and schedules a pass. That pass, gated on the 0x1 bit, sets three text colours and the
 * scroll view's background from string resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.di.ViewIds;
import app.misc.StringIds;

public class SubscriptionsContentBinding extends FragmentIapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final androidx.core.widget.NestedScrollView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // These four views carry only ids and occupy indices 4 to 7; indices 0 to 3 come from
        // binding tags, so only those four views have their tags cleared below.
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.subsList, 5);
        sViewsWithIds.put(ViewIds.inappList, 6);
        sViewsWithIds.put(ViewIds.appStorePlayRules, 7);
    }

    public SubscriptionsContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SubscriptionsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the indices: header text 2, store rules
        // 7, price 3, description 1, inappList 6, subsList 5, toolbar 4.
        super(bindingComponent, root, 0
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[7]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.headerText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                ViewColorKt.applyBradatraTextColor(this.headerText, this.headerText.getResources().getString(StringIds.primary_color));

                ViewColorKt.applyBradatraTextColor(this.priceText, this.priceText.getResources().getString(StringIds.primary_color));

                // The description takes a different colour resource from the header and the price.
                ViewColorKt.applyBradatraTextColor(this.descriptionText, this.descriptionText.getResources().getString(StringIds.primary_tint_0_theme_color));

                // The background goes on the root scroll view, which this class holds itself
                // rather than the base class.
                ViewColorKt.applyBackgroundColor(this.mboundView0, this.mboundView0.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
