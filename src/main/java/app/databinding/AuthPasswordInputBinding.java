/*
 * Binds the password field layout. The two-argument constructor maps four views into slots, passes
 * three of them to AuthFieldBaseBinding, keeps the root RelativeLayout itself and requests a
 * rebind. When the single dirty bit is set, executeBindings applies the password hint key to
 * inputLayout. Every variable id is refused and no field change is reported.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Auth password input binding.
 */
public class AuthPasswordInputBinding extends AuthFieldBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The password input goes in slot 2 and its control image in slot 3; slots 0 and 1 are not
     * listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.authPasswordInput, 2);
        sViewsWithIds.put(ViewIds.inputControlImagePassword, 3);
    }

    // views
    public final RelativeLayout mRootLayout;

    /**
     * Starts at -1, so bit 0x1 is set before the first invalidateAll; every read and write holds
     * the lock on this.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param root             root
     */
    public AuthPasswordInputBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 4 is the length of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // The flags are read and cleared together under the lock, so an invalidateAll during the
        // hint call leaves the flag at 1 for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.ui.binding.ViewColorKt.applyLayoutHintLabel(this.inputLayout, "auth_hint_password");
        }
    }

    public AuthPasswordInputBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.bradatra.android.mamo.ui.views.AuthEditText) bindings[2]
                , (com.bradatra.android.mamo.ui.views.AuthTextInputLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.inputLayout.setTag(null);
        // Slot 0 is the root RelativeLayout. The base constructor is not given it, so it is stored
        // in this final field.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
