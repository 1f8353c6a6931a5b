/*
 * Binds a promo block. It maps a five-slot layout into the fields of RelatedContentBinding, and
 * when its single dirty bit is set it paints the overlay view's background with a theme color
 * string. Only invalidateAll sets that bit, because the layout has no variables and no observed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewColorKt;

import app.di.ViewIds;

import app.misc.StringIds;

public class PromoBlockBinding extends RelatedContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id into slots 1 to 4; slot 0 holds the root ConstraintLayout.
        sViewsWithIds.put(ViewIds.promoBlockBackground, 1);
        sViewsWithIds.put(ViewIds.promoBlockOverLayer, 2);
        sViewsWithIds.put(ViewIds.metadataContainer, 3);
        sViewsWithIds.put(ViewIds.blockUIRecyclerView, 4);
    }

    public long mDirtyFlags = -1L;

    public PromoBlockBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PromoBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 4 the RecyclerView, 3 the FrameLayout, 1 the ImageView, 0 the root and
        // 2 the overlay View; a cast throws if the layout's view in a slot has another type.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4],
                (FrameLayout) bindings[3], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (View) bindings[2]);
        this.overlay.setTag(null);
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Copying and clearing under the lock keeps any invalidation that arrives while the
            // background is applied for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            // The color is passed as a string read from resources, not as a color int.
            ViewColorKt.applyBackgroundColor(overlay, overlay.getResources().getString(StringIds.secondary_tint_0_theme_color));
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
