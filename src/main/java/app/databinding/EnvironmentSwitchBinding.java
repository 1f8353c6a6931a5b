/*
 * Binds a layout whose root LinearLayout holds one switch, which is found by its view id and
 * passed to the superclass. The binding has no expressions: invalidateAll only marks it dirty and
 * schedules a rebind, and executeBindings only clears that mark, so no view is changed here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public class EnvironmentSwitchBinding extends IntegrationSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The switch is looked up by id into slot 1; slot 0, the root, is found by its binding
        // tag.
        sViewsWithIds.put(app.di.ViewIds.environmentSwitch, 1);
    }
    public final LinearLayout mboundView0;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public EnvironmentSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public EnvironmentSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (Switch) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Clearing the flags is the whole work, and it makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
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
