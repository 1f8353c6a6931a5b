/*
 * Binds a layout with a label text and an underline button inside a linear root. It is built from
 * an array of root views rather than a single root. mapBindings fills three slots from layout tags
 * alone: slot 0 is the root, slot 1 the label and slot 2 the button. Each invalidation reapplies
 * one string resource value to the button's text color and another to the label's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class UnderlineButtonBinding2 extends UnderlineButtonBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    

    public long mDirtyFlags = -1;

    public final LinearLayout rootLayout;

    /**
     * Takes an array of root views, which the array overload of mapBindings scans one by one.
     */
    public UnderlineButtonBinding2(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UnderlineButtonBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only the first root goes to the superclass as the binding root. An empty array throws
        // here.
        super(bindingComponent, root[0], 0
                , (UnderlineButton) bindings[2]
                , (BradatraTextView) bindings[1]
        );
        this.underlineButton.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The whole array is passed, so every root gets the binding stored on it, not just
        // root[0].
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The button and the label take different resource entries but share one dirty bit.
            ViewColorKt.applyButtonTextColor(this.underlineButton, this.underlineButton.getResources().
                    getString(StringResources.StringIds.primary_color));

            ViewColorKt.applyBradatraTextColor(this.labelText, this.labelText.getResources().
                    getString(StringResources.StringIds.primary_tint_0_theme_color));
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
