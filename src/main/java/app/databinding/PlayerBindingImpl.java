/*
 * Binds a player layout of five slots: a loading bar and a root layout found by tag, a holder and
 * a request view found by id, and an included view_player_error binding, all passed up to
 * RequestBinding. A full-refresh bit makes executeBindings pass a resource string to a ViewColorKt
 * helper for the loading bar, after which the header child is executed. onFieldChange marks the
 * bit of a changed local field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class PlayerBindingImpl extends RequestBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits directly in the root, slot 0, and its binding fills slot 2;
        // playerHolder and playerRequestView take slots 3 and 4.
        sIncludes.setIncludes(0
                , new String[] {"view_player_error"}
                , new int[] {2}
                , new int[] {app.R.layout.view_player_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.playerHolder, 3);
        sViewsWithIds.put(app.R.id.playerRequestView, 4);
    }

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.bradatra.android.mamo.ui.views.RequestView) bindings[4]
            , (ThreeTextBinding2) bindings[2]
            );
        // Only the tagged slots 0 and 1 have their tags cleared; slots 3 and 4 were found by id.
        this.loadingBar.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(headerBinding);
        setRootTag(root);
        // This comes last because it calls headerBinding.invalidateAll and replaces the all-ones
        // start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty header child alone counts as pending work.
        if (headerBinding.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyProgressBarTint(this.loadingBar, this.loadingBar.getResources().getString(common.R.string.primary_color));
        }
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0, the changed local field sets its own bit, 1L << 0 = 0x1 for field 0,
        // which leaves the full-refresh bit 0x2 clear.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
