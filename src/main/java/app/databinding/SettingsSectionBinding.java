/*
 * Binds a settings section made of a linear container, a help text view and a recycler view: the
 * constructor maps three slots, passes the recycler view to the base class and keeps the other two
 * as fields. One bind pass, triggered by the 0x1 bit from invalidateAll, sets the container
 * background and the help text's label key and color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SettingsSectionBinding extends RecyclerListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 2, which is cast to RecyclerView for the base class.
        sViewsWithIds.put(ViewIds.settingsSectionHelpContainer, 2);
    }
    // views
    public final LinearLayout sectionContainer;
    public final BradatraTextView helpText;


    public SettingsSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root container, 1 the help text, 2 the id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SettingsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.sectionContainer = (android.widget.LinearLayout) bindings[0];
        // The root container and help text were found without the id table, so their tags are
        // cleared.
        this.sectionContainer.setTag(null);
        this.helpText = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1];
        this.helpText.setTag(null);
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
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.sectionContainer, this.sectionContainer.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
            // settings_header_help is used as a label key by applyBradatraTextLabel.
            app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.helpText, "settings_header_help");
            // The help text gets the primary tint string on the secondary tint background set just
            // above.
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.helpText, this.helpText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
