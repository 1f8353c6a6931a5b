/*
 * Binds a row made of a LinearLayout container, an icon and a title text, tinting the text and the
 * icon with the same theme colour. The constructor takes the three views from a mapBindings array.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through bit 0x1 of mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class ButtonSectionBinding extends SingleTextBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found through its binding tag, so no untagged ids need mapping.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView icon;

    public ButtonSectionBinding(DataBindingComponent bindingComponent,
            View root) {
        // Three slots: the container at 0, the icon at 1 and the title at 2, the order the casts
        // below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ButtonSectionBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BradatraTextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // Runs only when invalidateAll has set bit 0x1; otherwise the call just clears the flags.
        if ((dirtyFlags & 0x1L) != 0) {

                // The text and the icon read the same resource key, so changing that key recolours
                // both together.
                ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_1_theme_color));
                ViewColorKt.applyImageTint(this.icon, this.icon.getResources().getString(StringIds.primary_tint_1_theme_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so setVariable returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
