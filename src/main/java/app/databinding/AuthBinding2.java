/*
 * Binds an authentication screen made of a root linear layout, a check box and five included
 * sub-layouts. It applies a fixed label and theme colors, and passes each bind, invalidation and
 * pending check on to the five child bindings. The constructor maps the inflated tree into a
 * seven-slot array, keeps the children, clears the lookup tags and calls invalidateAll(), which
 * marks bit 0x1 dirty and schedules a rebind. executeBindings() takes and clears the flags under
 * the lock before it touches any view, so an invalidation that arrives during a pass is kept for
 * the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

public class AuthBinding2 extends CheckBoxBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven matches the slot count given to mapBindings: slot 0 is the root layout, slot 1 is
        // the check box, and slots 2 to 6 are the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All five includes sit under the view in slot 0, and the name, slot and layout id arrays
        // are read position by position: for example, the third name fills slot 4 with the email
        // input layout.
        sIncludes.setIncludes(0, new String[]{"auth_above_input", "auth_signin_providers", "mamo_input_email_layout", "mamo_input_password_layout", "auth_below_input"}, new int[]{2, 3, 4, 5, 6}, new int[]{LayoutIds.auth_above_input, LayoutIds.auth_signin_providers, LayoutIds.mamo_input_email_layout, LayoutIds.mamo_input_password_layout, LayoutIds.auth_below_input});
        // No view is located by id here, so every slot comes from a tag or an include.
        sViewsWithIds = null;
    }

    public final AuthAboveInputBinding aboveInputBinding;
    public final LinearContainersBinding signinProvidersBinding;
    public final AuthFormBinding2 emailLayoutBinding;
    public final AuthFieldBaseBinding passwordLayoutBinding;
    public final SignInFooterBinding belowInputBinding;

    /**
     * Starts with all bits set, and the constructor's invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    public AuthBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AuthBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // mapBindings has already found these two views by their binding tags, so the tags are
        // cleared here.
        checkBox.setTag(null);
        layout.setTag(null);
        aboveInputBinding = (AuthAboveInputBinding) bindings[2];
        // Registering each child makes this binding its container, so the child's rebind requests
        // are passed up to this binding.
        setContainedBinding(aboveInputBinding);
        signinProvidersBinding = (LinearContainersBinding) bindings[3];
        setContainedBinding(signinProvidersBinding);
        emailLayoutBinding = (AuthFormBinding2) bindings[4];
        setContainedBinding(emailLayoutBinding);
        passwordLayoutBinding = (AuthFieldBaseBinding) bindings[5];
        setContainedBinding(passwordLayoutBinding);
        belowInputBinding = (SignInFooterBinding) bindings[6];
        setContainedBinding(belowInputBinding);
        setRootTag(root);
        // Runs last because invalidateAll() calls all five children, so each must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no observed fields, 0x1 is the only flag this binding tests, and it means that
            // everything is rebound.
            dirtyFlags = 0x1L;
        }
        aboveInputBinding.invalidateAll();
        signinProvidersBinding.invalidateAll();
        emailLayoutBinding.invalidateAll();
        passwordLayoutBinding.invalidateAll();
        belowInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // True after any invalidateAll(). The label and colors do not depend on data, so they are
        // set once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyTextLabel(this.checkBox, "auth_check_newsletters");
            ViewColorKt.applyCheckBoxTextColor(this.checkBox, this.checkBox.getResources().getString(StringIds.primary_tint_1_theme_color));
            ViewColorKt.applyBackgroundColor(this.layout, this.layout.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }
        // Children run after this binding's own views, and they run even when this binding's flags
        // were clear, because each child keeps its own flags.
        ViewDataBinding.executeBindingsOn(aboveInputBinding);
        ViewDataBinding.executeBindingsOn(signinProvidersBinding);
        ViewDataBinding.executeBindingsOn(emailLayoutBinding);
        ViewDataBinding.executeBindingsOn(passwordLayoutBinding);
        ViewDataBinding.executeBindingsOn(belowInputBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order that executeBindings() runs them, and the first
        // child with work ends the search.
        if (aboveInputBinding.hasPendingBindings()) {
            return true;
        }
        if (signinProvidersBinding.hasPendingBindings()) {
            return true;
        }
        if (emailLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (passwordLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (belowInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
