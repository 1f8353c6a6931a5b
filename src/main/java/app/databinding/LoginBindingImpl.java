/*
 * Binds a layout that has several root views. Seven slots are resolved across the roots: four
 * views go up to SignInFooterBinding, and two spacers plus an included terms binding are kept
 * here. A full-refresh bit makes executeBindings give the link button a literal label and a
 * resource string through ViewColorKt helpers, then execute the terms child, which invalidateAll
 * and hasPendingBindings also reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.ui.binding.ViewColorKt;

public class LoginBindingImpl extends SignInFooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The onboarding_terms_and_condition include lives inside slot 5, the footer layout, and
        // fills slot 6; no views are mapped by id.
        sIncludes.setIncludes(5
                , new String[] {"onboarding_terms_and_condition"}
                , new int[] {6}
                , new int[] {app.R.layout.onboarding_terms_and_condition});
        sViewsWithIds = null;
    }
    public final UnderlineButtonsBinding termsAndConditions;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings takes the whole roots array, so slots can come from any of the root views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the base class as its root view; setRootTag below still tags every
        // root in the array.
        super(bindingComponent, roots[0], 0
            , (com.bradatra.android.mamo.common.views.AuthButton) bindings[3]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (com.bradatra.android.mamo.ui.views.UnderlineButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.signInButton.setTag(null);
        this.messageView.setTag(null);
        this.linkButton.setTag(null);
        this.spacerStart = (Space) bindings[0];
        this.spacerStart.setTag(null);
        this.spacerEnd = (Space) bindings[2];
        this.spacerEnd.setTag(null);
        // Assigned before the constructor's final invalidateAll, which calls
        // termsAndConditions.invalidateAll and needs this field set.
        this.termsAndConditions = (UnderlineButtonsBinding) bindings[6];
        setContainedBinding(this.termsAndConditions);
        this.footerLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Zero local fields were passed to super, so the full-refresh bit is 0x1.
            mDirtyFlags = 0x1L;
        }
        termsAndConditions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty terms child alone is enough to report pending work.
        if (termsAndConditions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The label is passed as a literal string, not as a resource id.
            ViewColorKt.applyTextLabel(this.linkButton, "login_forgot_password");
            ViewColorKt.applyButtonTextColor(this.linkButton, this.linkButton.getResources().getString(common.R.string.primary_tint_1_theme_color));
        }
        // Runs the terms child on every pass, even when this binding's bit was clear.
        executeBindingsOn(termsAndConditions);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final Space spacerStart;
    public final Space spacerEnd;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
