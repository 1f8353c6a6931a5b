/*
 * Binds the search screen's root and its included toolbar layout, whose child binding becomes
 * contentBinding. The parent keeps its own dirty bit 0x2 and forwards each step to the child.
 * invalidateAll invalidates the child, hasPendingBindings reports the child's pending state, and
 * executeBindings runs it through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

/**
 * Search screen: the root holds the layout_toolbar include and the search content.
 * Layout activity_search, root tag "layout/activity_search_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ToolbarContainerBinding extends WrapperBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, contains one include named layout_toolbar whose binding goes to slot
        // 1, inflated from LayoutIds.layout_toolbar.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar});
    }

    public final android.view.ViewGroup rootView;

    public long mDirtyFlags = -1L;

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves bit 0x1 for the included binding, which is why
        // invalidateAll uses bit 0x2.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        this.rootView.setTag(null);
        // Registers this as the child's container so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed object changed, so the bit for its local field is
        // set; for example, local field 0 sets 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
