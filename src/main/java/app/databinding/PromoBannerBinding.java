/*
 * Binds a banner, a relative layout holding two text views, to one label key, two text colors and
 * a background color taken from theme string resources. mapBindings yields three slots: the
 * container at 0 and the two texts at 1 and 2, which are passed to the base in reverse order. The
 * constructor clears all three tags and calls invalidateAll to set the one dirty bit.
 * executeBindings then applies its four calls once for each time that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class PromoBannerBinding extends TextPairLayoutBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set and is reset to 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PromoBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((BradatraTextView) bindings[2])
            , ((BradatraTextView) bindings[1])
            , ((RelativeLayout) bindings[0]));
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.container.setTag(null);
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
                    // The label is passed as a key string, not as display text;
                    // applyBradatraTextLabel is left to resolve it.
                    ViewColorKt.applyBradatraTextLabel(this.primaryText, "start_page_see_all_items");
                    // Only the primary text is labeled here; the secondary text gets a color but
                    // keeps whatever text it already has.
                    ViewColorKt.applyBradatraTextColor(this.primaryText, this.primaryText.getResources().getString(app.misc.StringIds.primary_color));
                    ViewColorKt.applyBradatraTextColor(this.secondaryText, this.secondaryText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
                    // The container background uses the secondary theme tint, the same resource
                    // that ToolbarBinding and CardRowBinding use for their backgrounds.
                    ViewColorKt.applyBackgroundColor(this.container, this.container.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
        }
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
