/*
 * Reapplies the text color on each full rebind. The text view is passed to the superclass while
 * the root stays here, and both are found by binding tag because no id table is given.
 * invalidateAll sets bit 0x1 and schedules a rebind. executeBindings clears the flags and, if the
 * bit was set, reads the primary_tint_0 string resource and applies it through ViewColorKt. No
 * variables or observed fields exist, so setVariable and onFieldChange return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Binding for a layout with a root LinearLayout and one BradatraTextView, whose text color comes
 * from a theme color string resource.
 */
public class ToolbarTextBinding extends TextBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    /**
     * -1 leaves every bit set until the constructor's invalidateAll sets only 0x1.
     */
    public long mDirtyFlags = -1L;

    public ToolbarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ToolbarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (BradatraTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock before binding, so an invalidateAll that runs
            // concurrently queues another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            final String textColorPrimaryTint0 = text.getResources().getString(StringIds.primary_tint_0_theme_color);

            ViewColorKt.applyBradatraTextColor(this.text, textColorPrimaryTint0);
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
