/*
 * Wraps a frame layout that includes circle_logo_layout and forwards all binding work to that
 * included binding; it applies nothing of its own. The frame fills slot 0 of the mapped array and
 * the include fills slot 1. hasPendingBindings also reports the child's state, and executeBindings
 * clears this binding's flags before running the child's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CircleLogoBinding2 extends FrameContainerBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public CircleLogoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CircleLogoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , ((CircleLogoLayoutBinding) bindings[1])
            , ((FrameLayout) bindings[0]));
        this.frameContainer.setTag(null);
        // Registers the include as contained, so its rebind requests pass through this binding.
        setContainedBinding(this.circleLogo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes hasPendingBindings report work, but executeBindings tests no bit
                // and only delegates.
                mDirtyFlags = 0x2L;
        }
        circleLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (circleLogo.hasPendingBindings()) {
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
        executeBindingsOn(circleLogo);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"circle_logo_layout"}, new int[] {1}, new int[] {app.di.LayoutIds.circle_logo_layout});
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
