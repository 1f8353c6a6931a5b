/*
 * Binds a layout whose root is itself the checkbox: mapBindings fills a one-slot array, and slot 0
 * is both the root and checkBox. A single dirty bit in mDirtyFlags, guarded by the object lock,
 * drives invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Search filter breadcrumb: the root itself is the checkbox.
 * Layout view_search_filter_breadcrumb, root tag "layout/view_search_filter_breadcrumb_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class CheckBoxBinding3 extends CheckBoxBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public CheckBoxBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CheckBoxBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[0]);
        // The checkbox is the root, so this clears the root's binding tag too, and no separate
        // rootView field exists.
        this.checkBox.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the scheduled bind sees a fully assigned binding.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (local field count 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
