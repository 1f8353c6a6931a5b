/*
 * Binds a layout whose root relative layout holds a toggle view (id circleToggleButton) and an
 * image (id channelLogo). The view tree is mapped into a three-slot array, two slots go to the
 * parent ChannelPickerItemBinding and slot 0 stays here as rootLayout. No variables or observed
 * fields exist, so the dirty flag is the only state, shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class ChannelItemBinding extends ChannelPickerItemBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Gives the slot for each view found by id; slot 0 is not listed and is filled by tag instead.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.circleToggleButton, 1);
        VIEW_IDS.put(ViewIds.channelLogo, 2);
    }
    // views
    public final RelativeLayout rootLayout;

    public ChannelItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public ChannelItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.bradatra.android.mamo.ui.views.CircleToggleButton) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag by which the root was located, now that it is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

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

    /**
     * Nothing is bound, so a pass only resets the flag to 0, and hasPendingBindings reports false
     * until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
