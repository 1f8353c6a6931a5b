/*
 * Binds a form layout: its views are mapped into seven slots and handed to the abstract parent.
 * The first pass after each full invalidation styles the title, close button, prompt and root
 * container from string resources. There are no variables or observed fields, so a single dirty
 * bit, set by invalidateAll and cleared by executeBindings, is its whole state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public class LoginFormBinding extends AuthLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout container;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 hold the root frame and the prompt, title and close views, found by binding
        // tag. Slots 4 to 6 hold the input row, error text and action button, found by the ids in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the action button is slot
        // 6 and the title slot 2.
        super(bindingComponent, root, 0, (AuthButton) bindings[6], (BradatraTextView) bindings[2], (ImageButton) bindings[3], (BradatraTextView) bindings[5], (BradatraTextView) bindings[1], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1L;
        // Only tag-located views carry binding tags to clear; the id-located ones are skipped.
        this.titleView.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.promptView.setTag((Object) null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting under the lock keeps an invalidation that arrives mid-pass for the next
            // pass.
            this.dirtyFlags = 0L;
        }
        // Bit value 1 is set only by invalidateAll, so styling runs once after construction and
        // again only on later full invalidations.
        if ((dirtyFlags & 1L) != 0L) {
            ViewColorKt.applyBradatraTextColor(this.titleView, this.titleView.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyImageTint(this.closeButton, this.closeButton.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.promptView, this.promptView.getResources().getString(StringIds.accent_theme_color));
            ViewColorKt.applyBackgroundColor(this.container, this.container.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }

    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.inputLinearLayout, 4);
        viewIdMap.put(ViewIds.errorMessageTextView, 5);
        viewIdMap.put(ViewIds.authButton, 6);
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
