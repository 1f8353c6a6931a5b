/*
 * Binds the password input layout. It maps the views of a multi-root layout into the fields of
 * PasswordInputBindingBase, and on each pending rebind it applies a hint label and theme text
 * colors to them. No variables or observable fields drive it, so only invalidateAll sets the
 * single dirty bit. executeBindings clears that bit under the lock before it applies the styles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

import app.ui.binding.ViewColorKt;

import app.di.ViewIds;

import app.misc.StringIds;

public class AuthBinding extends PasswordInputBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The password input is located by its id and placed in slot 4 of the five-slot bindings
        // array.
        sViewsWithIds.put(ViewIds.authPasswordInput, 4);
    }

    public AuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot order must match the casts: 0 is the text view, 1 the text input layout, 2 the
        // image, 3 the underline button and 4 the edit text; root[0] becomes the binding's root.
        super(bindingComponent, root[0], 0, (AuthEditText) bindings[4],
                (AuthTextInputLayout) bindings[1], (BradatraTextView) bindings[0],
                (UnderlineButton) bindings[3], (ImageView) bindings[2]);
        this.passwordLayout.setTag(null);
        this.labelView.setTag(null);
        this.showButton.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
            // The flags are copied and zeroed inside the lock, so an invalidateAll that arrives
            // during styling is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            // The hint label is passed as a key string, and the two colors are passed as strings
            // read from resources.
            ViewColorKt.applyLayoutHintLabel(passwordLayout, "auth_hint_password");
            ViewColorKt.applyBradatraTextColor(labelView, labelView.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyButtonTextColor(showButton, showButton.getResources().getString(StringIds.secondary_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
