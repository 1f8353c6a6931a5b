/*
 * Wraps a scroll view root and one inner linear layout found by id. It declares no bindings, so
 * executeBindings only clears the dirty flags. The bit set by invalidateAll still makes
 * hasPendingBindings true until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.di.ViewIds;

public class SettingsHolderBinding extends SingleLayoutBinding2  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner layout is found by id and placed at index 1; the root takes index 0 by tag.
        sViewsWithIds.put(ViewIds.settingsHolderLayout, 1);
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView settingsScroll;

    public SettingsHolderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover the root and the id-found layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SettingsHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inner layout goes to the superclass; only the scroll view root is kept in this
        // class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.settingsScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.settingsScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit marks the binding as pending, but executeBindings never tests it.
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
        // Nothing reads the flags here, so clearing them is all that a rebind does.
        synchronized(this) {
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
