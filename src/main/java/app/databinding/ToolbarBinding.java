/*
 * Binds a linear layout that includes layout_toolbar, giving the container a theme background and
 * driving the included toolbar binding as a child. The container fills slot 0 and the include
 * fills slot 1. The include is kept in this class because the base stores nothing. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's one bit first and then on the
 * child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class ToolbarBinding extends ToolbarBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;

    public final LayoutToolbarBinding toolbarLayout;

    public long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.toolbarLayout = ((LayoutToolbarBinding) bindings[1]);
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also restyles the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
                    ViewColorKt.applyBackgroundColor(this.container, this.container.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
        }
        // Runs after the container is styled, on every pass, whether or not this binding's own bit
        // was set.
        executeBindingsOn(toolbarLayout);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Include index 0 places layout_toolbar in slot 1 of the mapped array.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {app.di.LayoutIds.layout_toolbar});
        sViewsWithIds = null;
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
