/*
 * Binds a layout whose root is a single text view and tints that view's background with the
 * primary colour. The root is the only slot in the mapBindings array. The usual 0x1 bit of
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings, triggers the tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SingleTextBinding5 extends EmptyBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final BradatraTextView textView;

    public SingleTextBinding5(DataBindingComponent bindingComponent,
            View root) {
        // One slot: the root text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SingleTextBinding5(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The superclass receives no views, so this class keeps the text view in its own field.
        super(bindingComponent, root, 0
            );
        this.textView = (BradatraTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first rebind applies the background tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Calls the background-tint helper rather than a text-colour helper, with the
                // primary_color resource string.
                ViewColorKt.applyBackgroundTint(this.textView, this.textView.getResources().getString(StringIds.primary_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
