/*
 * Maps the root and, by id, the card and its text. On each full invalidation it applies the label
 * key "start_page_see_all_items" to the text through the ViewColorKt label helper. The superclass
 * takes the text (slot 2) before the card (slot 1).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Sixteen-nine "see all" card: the card and its text, both looked up by id.
 * Layout row_sixteennine_see_all_item, root tag "layout/row_sixteennine_see_all_item_0"; no variables, so executeBindings applies
 * the "see all" label once, as the poster row's see-all card does.
 */
public class CardBinding extends CardTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The card's id maps to slot 1 and the text's id to slot 2; slot 0 is the root, which
        // gives the array size of 3 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sixteenNineSeeAllCardView, 1);
        sViewsWithIds.put(ViewIds.sixteenNineSeeAllTv, 2);
    }

    public final android.view.ViewGroup rootView;

    public long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        // Only the root is tagged; slots 1 and 2 were found by id and carry no binding tag to
        // clear.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, then binds outside it, so an invalidateAll
            // arriving mid-bind sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 comes from the initial -1 or from invalidateAll; a later pass with flags 0 skips
        // the label, so it is applied once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.titleView, "start_page_see_all_items");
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
