/*
 * Binds a two-text layout with no variables, and all three of its views are found by binding tag.
 * Each full invalidation makes the next pass set the first text's color from a resource and give
 * both texts label keys.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class LoginPromptBinding extends TextPairBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout container;

    public LoginPromptBinding(DataBindingComponent bindingComponent, View root) {
        // viewIdMap and includes are both null, so every slot comes from binding tags: the root
        // container at 0 and the texts at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public LoginPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 2 as primaryText and slot 1 as secondaryText, the reverse of
        // slot order.
        super(bindingComponent, root, 0, (BradatraTextView) bindings[2], (BradatraTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tags that were used to locate these views.
        this.container.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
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
            this.dirtyFlags = 0L;
        }
        // Bit value 1 appears only after invalidateAll, so colors and labels are not reapplied on
        // other rebind requests.
        if ((dirtyFlags & 1L) != 0L) {
            ViewColorKt.applyBradatraTextColor(this.primaryText, this.primaryText.getResources().getString(StringIds.primary_color));
            // Labels are passed as literal key strings, unlike the color, which is read from
            // resources.
            ViewColorKt.applyBradatraTextLabel(this.primaryText, "login_button");
            ViewColorKt.applyBradatraTextLabel(this.secondaryText, "auth_prompt_action");
        }

    }

    static {
        includes = null;
        viewIdMap = null;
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
