/*
 * Binds an onboarding screen. Seven slots are mapped: six go to the superclass, the constraint
 * root is kept here, and the included terms layout binding is registered as a child.
 * invalidateAll() sets bit 0x2 and invalidates the child. executeBindings() takes and clears the
 * flags, applies text and background theme colors when 0x2 is set, and then runs the child.
 * onFieldChange() marks the bit of the changed observed field, so a field change makes
 * hasPendingBindings() true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class OnboardingBinding extends MultiTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include lives inside the view in slot 3 and fills slot 4 with its binding.
        sIncludes.setIncludes(3, new String[]{"onboarding_terms_and_condition"}, new int[]{4}, new int[]{LayoutIds.onboarding_terms_and_condition});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are located by view id, while slots 0 to 3 are tagged views.
        sViewsWithIds.put(ViewIds.inputLinearLayout, 5);
        sViewsWithIds.put(ViewIds.bottomLinearLayout, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public OnboardingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BradatraTextView) bindings[2]
                , (BradatraTextView) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (UnderlineButtonsBinding) bindings[4]
        );
        titleText.setTag(null);
        subtitleText.setTag(null);
        firstLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(this.actionBar);
        setRootTag(root);
        // Runs last, once actionBar and rootLayout are set, because both invalidateAll() and the
        // bind pass use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the one observed field, so invalidation takes 0x2.
            dirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A field change on its own sets only bit 0x1, which this test ignores. For example, flags
        // of 0x1 skip the colors and are just cleared, while flags of 0x3 after an invalidateAll()
        // apply them.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false without marking anything.
        if (fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0 the shift gives 1L << 0 = 0x1, so flags of 0x2 become 0x3.
                dirtyFlags |= 1L << localFieldId;
            }
            // Returning true reports that the change was recorded, which lets the base binding
            // schedule a rebind.
            return true;
        }
        return false;
    }
}
