/*
 * Binds an error-and-retry layout made of a root LinearLayout, an icon and a text view, and styles
 * the icon and text from theme resources. No view id table is given, so mapBindings fills all
 * three slots from the views' binding tags. After invalidateAll sets bit 0x1, executeBindings
 * tints the icon, sets the text label from a fixed key and colors the text, all through
 * ViewColorKt. No variables are bound, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class ErrorRetryBinding extends EmptyBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding keeps is tagged, so none needs an id lookup.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    public final ImageView icon;
    public final BradatraTextView retryText;

    public long mDirtyFlags = -1L;

    public ErrorRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ErrorRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared right after its slot is read.
        this.mboundView0.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.retryText = (BradatraTextView) bindings[2];
        this.retryText.setTag(null);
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
            // The flags are swapped under the lock and the views are bound outside it, so an
            // invalidateAll that arrives meanwhile is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The icon tint and the text color both come from the same primary_color string
            // resource, each read through its own view's Resources.
            final String iconImageTintPrimaryColor = icon.getResources().getString(StringIds.primary_color);
            // A text key resolved by applyBradatraTextLabel, not a resource id.
            final String retryTextTextLabelErrorRetry = "error_retry";
            final String retryTextTextColorPrimaryColor = retryText.getResources().getString(StringIds.primary_color);

            ViewColorKt.applyImageTint(this.icon, iconImageTintPrimaryColor);
            ViewColorKt.applyBradatraTextLabel(this.retryText, retryTextTextLabelErrorRetry);
            ViewColorKt.applyBradatraTextColor(this.retryText, retryTextTextColorPrimaryColor);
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
