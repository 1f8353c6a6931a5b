/*
 * Binds a settings panel made of two constrained panels, several texts, a divider and a recycler
 * view, coloring each from theme string resources. mapBindings produces ten slots; the container
 * stays in this class and the other nine go to the base constructor, whose order differs from slot
 * order. Nine views have their tags cleared, while the recycler view in slot 9 is located by its
 * id and gets no styling. A single dirty bit, set by invalidateAll and read once by
 * executeBindings, applies all eight color calls together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SettingsTvodBinding extends DetailPanelBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds one entry, the recycler view's id mapped to slot 9, filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;

    public long mDirtyFlags = -1L;

    public SettingsTvodBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9; slot 0 is the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SettingsTvodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException at construction if its slot holds a view of another
        // type, so slot order and base parameter order must agree.
        super(bindingComponent, root, 0
            , ((BradatraTextView) bindings[7])
            , ((View) bindings[4])
            , ((BradatraTextView) bindings[6])
            , ((BradatraTextView) bindings[8])
            , ((ConstraintLayout) bindings[5])
            , ((ConstraintLayout) bindings[1])
            , ((BradatraTextView) bindings[2])
            , ((RecyclerView) bindings[9])
            , ((BradatraTextView) bindings[3]));
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.durationText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        if ((dirtyFlags & 0x1L) != 0) {
                    // The title and the divider share the second tint, so they change color
                    // together.
                    ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(app.misc.StringIds.primary_tint_2_theme_color));
                    ViewColorKt.applyBackgroundColor(this.dividerView, this.dividerView.getResources().getString(app.misc.StringIds.primary_tint_2_theme_color));
                    ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
                    ViewColorKt.applyBradatraTextColor(this.badgeText, this.badgeText.getResources().getString(app.misc.StringIds.primary_color));
                    // Both panels share the secondary tint as background.
                    ViewColorKt.applyBackgroundColor(this.leftPanel, this.leftPanel.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
                    ViewColorKt.applyBackgroundColor(this.rightPanel, this.rightPanel.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
                    ViewColorKt.applyBradatraTextColor(this.durationText, this.durationText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
                    // The badge and the footer texts both use the primary color.
                    ViewColorKt.applyBradatraTextColor(this.footerText, this.footerText.getResources().getString(app.misc.StringIds.primary_color));
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di.ViewIds.settingsTvodIapRecyclerView, 9);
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
