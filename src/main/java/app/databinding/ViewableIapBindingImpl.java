/*
 * Binds a purchase offer layout of six slots, a ConstraintLayout root found by tag and five views
 * found by id, all passed up to IapPurchaseButtonBinding. The layout has no binding expressions,
 * so executeBindings only clears the dirty flag. The class tracks pending state but applies
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewableIapBindingImpl extends IapPurchaseButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids, which is why the super call reads views from indexes 1
        // to 5 in a different order.
        sViewsWithIds.put(app.R.id.viewableIapIcon, 1);
        sViewsWithIds.put(app.R.id.viewableIapTitle, 2);
        sViewsWithIds.put(app.R.id.viewableIapOfferTime, 3);
        sViewsWithIds.put(app.R.id.viewableIapPrice, 4);
        sViewsWithIds.put(app.R.id.viewableIapNormalPrice, 5);
    }

    public ViewableIapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewableIapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[5]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            );
        // Only the root, slot 0, was found by tag, so it is the one view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: after invalidateAll sets 0x1,
            // hasPendingBindings returns true until this runs, then false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
