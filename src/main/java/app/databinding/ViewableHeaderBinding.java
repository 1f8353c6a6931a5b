/*
 * Maps a FrameLayout header into seven slots, six of them views found by ID, and hands those six
 * to the ViewableHeaderImageBinding parent. Only the root has its tag cleared. Nothing is styled
 * or bound: invalidateAll still sets bit 0x1 and requests a rebind, and executeBindings just
 * clears the flags. As a result, hasPendingBindings reports true from construction until the first
 * pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockViewETS;

public class ViewableHeaderBinding extends ViewableHeaderImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these IDs; slot 0 is the root view itself.
        sViewsWithIds.put(ViewIds.headerIv, 1);
        sViewsWithIds.put(ViewIds.newLockIcon, 2);
        sViewsWithIds.put(ViewIds.lockIcon, 3);
        sViewsWithIds.put(ViewIds.headerLabelTv, 4);
        sViewsWithIds.put(ViewIds.headerSubLabelTv, 5);
        sViewsWithIds.put(ViewIds.viewableHeaderLoadingPb, 6);
    }

    public ViewableHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots 1, 4, 5, 3, 2 and 6, in the parent's parameter order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (BradatraTextView) bindings[4],
                (BradatraTextView) bindings[5],
                (ImageView) bindings[3],
                (LockViewETS) bindings[2],
                (ProgressBar) bindings[6]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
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
        // The flags are zeroed without being read, since there are no own bindings to run and no
        // nested bindings to forward to.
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
        // Always false: there are no observed fields, so invalidateAll is the only way the flags
        // become nonzero.
        return false;
    }
}
