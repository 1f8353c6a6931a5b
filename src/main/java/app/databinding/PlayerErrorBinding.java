/*
 * Binds an error layout of three text views plus an included retry layout, found only by binding
 * tag or include since viewIdMap is null. Each full invalidation colors the three texts from a
 * resource and gives one of them a label key. The retry binding occupies the single field slot and
 * is invalidated, checked and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.di.LayoutIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class PlayerErrorBinding extends ThreeTextBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout container;

    public PlayerErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root container, 1 to 3 the texts, and 4 the included retry binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public PlayerErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 go to the parent's three text parameters in that order, followed by
        // slot 4.
        super(bindingComponent, root, 1, (BradatraTextView) bindings[3], (BradatraTextView) bindings[2], (BradatraTextView) bindings[1], (EmptyBaseBinding) bindings[4]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.tertiaryText.setTag((Object) null);
        // Registered as contained, so the retry binding's own rebind requests are scheduled
        // through this one.
        this.setContainedBinding(this.emptyBase);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bit 0 from a field change; bit 1 alone triggers full
            // styling.
            this.dirtyFlags = 2L;
        }

        this.emptyBase.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only value 2 styles the texts. For example, dirtyFlags 1 from a field change skips
        // straight to the retry binding.
        if ((dirtyFlags & 2L) != 0L) {
            ViewColorKt.applyBradatraTextColor(this.primaryText, this.primaryText.getResources().getString(StringIds.secondary_tint_1_color));
            ViewColorKt.applyBradatraTextColor(this.secondaryText, this.secondaryText.getResources().getString(StringIds.secondary_tint_1_color));
            ViewColorKt.applyBradatraTextLabel(this.tertiaryText, "player_error_title");
            ViewColorKt.applyBradatraTextColor(this.tertiaryText, this.tertiaryText.getResources().getString(StringIds.secondary_tint_1_color));
        }

        // Runs on every pass, whatever the dirty bits hold.
        ViewDataBinding.executeBindingsOn(this.emptyBase);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.emptyBase.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The retry layout is included inside slot 0, the root container, with its binding in slot
        // 4.
        includes.setIncludes(0, new String[]{"retry_view_layout"}, new int[]{4}, new int[]{LayoutIds.retry_view_layout});
        viewIdMap = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a whole-object change, marks the slot dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
