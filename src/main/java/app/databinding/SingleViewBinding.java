/*
 * Binds a layout with one mapped view, used as a divider, and gives it a theme background color.
 * The constructor clears that view's tag, stores the binding on the root and sets the single dirty
 * bit. executeBindings applies the background once per invalidation, and no variables or
 * observable fields can set the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class SingleViewBinding extends SingleViewBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final View dividerView;

    public long mDirtyFlags = -1L;

    public SingleViewBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the divider view at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SingleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base holds no view fields, so the divider is kept in this class.
        super(bindingComponent, root, 0);
        this.dividerView = ((View) bindings[0]);
        this.dividerView.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    ViewColorKt.applyBackgroundColor(this.dividerView, this.dividerView.getResources().getString(app.misc.StringIds.primary_tint_2_theme_color));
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
