/*
 * Binds a linear layout holding two image views found by ids qualityBtn and audioSubtitleBtn. The
 * constructor fills a three-slot array, passes slots 2 and 1 to the parent ImagePairBinding and
 * keeps slot 0 as optionsLayout. There are no expressions, so the only state is the dirty flag,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class PlayerOptionsBinding extends ImagePairBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.qualityBtn, 1);
        VIEW_IDS.put(ViewIds.audioSubtitleBtn, 2);
    }
    // views
    public final LinearLayout optionsLayout;

    public PlayerOptionsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public PlayerOptionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 is passed before slot 1: the parent's parameter order, not the slot order,
        // decides which image field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.optionsLayout = (LinearLayout) bindings[0];
        this.optionsLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces all flag bits with 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * This layout declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
