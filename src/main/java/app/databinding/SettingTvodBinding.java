/*
 * Binds a settings list screen that includes a toolbar layout: the constructor maps seven slots,
 * registers the included toolbar binding as contained, clears view tags and schedules a bind.
 * Invalidation, pending checks and execution all cascade into the toolbar binding, while this
 * binding applies background and text color strings when its 0x2 bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;

public class SettingTvodBinding extends ContentListBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the seven slots; the toolbar include sits under the root
        // at index 0, and its binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id into slot 6; slots 1 to 4 hold the four text views.
        sViewsWithIds.put(ViewIds.settingTvodRecyclerView, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;


    public SettingTvodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SettingTvodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves bit 0x1 for onFieldChange on local field 0, and the
        // invalidateAll bit, 0x2, stays separate from it.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[5]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Routes toolbar2's rebind requests through this binding, which matters because
        // invalidateAll below calls toolbar2.invalidateAll.
        setContainedBinding(this.toolbar2);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its own bindings rerun when executeBindingsOn
        // reaches it.
        this.toolbar2.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending here even when this binding's own
        // flags are clear.
        if (this.toolbar2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit is tested; a pass where only 0x1 is set skips these color
        // calls and reaches only the toolbar step.
        if ((dirtyFlags & 0x2L) != 0) {
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.constraintRoot, this.constraintRoot.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.detailText, this.detailText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.footerText, this.footerText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.headerText, this.headerText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
        }
        // Sits outside the flag check, so the toolbar's pending bindings execute on every pass of
        // this binding.
        ViewDataBinding.executeBindingsOn(toolbar2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change with field id 0 sets the local field's bit (local field 0 sets 0x1) and reports
        // that a rebind is needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
