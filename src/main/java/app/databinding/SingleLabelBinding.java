/*
 * Binds a single text label inside a RelativeLayout, and on a pending rebind sets the label's text
 * color from a theme color string. Both views are found by binding tags, so no id table is needed.
 * Only invalidateAll sets the one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;

import app.misc.StringIds;

public class SingleLabelBinding extends TextLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null table means mapBindings looks up no views by id; slot 0 is the container and slot 1
     * the text.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public SingleLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SingleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both views are cast from their slots, so a layout whose types differ fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0, (BradatraTextView) bindings[1], (RelativeLayout) bindings[0]);
        this.text.setTag(null);
        this.container.setTag(null);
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed inside the lock, so a concurrent invalidateAll
            // survives for the next pass.
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ViewColorKt.applyBradatraTextColor(text, text.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
