/*
 * Binding for a schedule section: a root LinearLayout, a title text and a RecyclerView. The
 * constructor maps three slots and passes the list and the title to RecyclerContentBinding2. Every
 * pass that sees the 0x1 bit sets the title's text colour from a string resource. With no
 * variables or observed fields, only invalidateAll, including the constructor's call, marks work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.di.ViewIds;
import app.misc.StringIds;

public class ScheduleBinding extends RecyclerContentBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The RecyclerView carries only an id, so it is found through this map at index 2; indices
        // 0 and 1 come from binding tags, and the constructor clears those tags.
        sViewsWithIds.put(ViewIds.tvScheduleRv, 2);
    }

    public ScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset under the lock, so an invalidate that arrives after this
            // point is kept for the next pass; the colour work runs outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.secondary_color));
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
