/*
 * Binds a poster card layout whose root CardView holds one image, and rounds the card's corners
 * from a dimension resource. The image is found by view id and passed to the superclass, while the
 * card is found by its binding tag and kept here. invalidateAll sets bit 0x1 and requests a
 * rebind. executeBindings clears the flags and, if the bit was set, applies the radius through
 * ViewColorKt. No variables or observed fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;
import app.misc.DimenRes;
import app.ui.binding.ViewColorKt;

public class PosterCardBinding extends ImageBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is looked up by id into slot 1; slot 0 is the tagged root card.
        sViewsWithIds.put(ViewIds.detailsPosterIv, 1);
    }

    public final CardView posterCard;
    public long mDirtyFlags = -1L;

    public PosterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PosterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.posterCard = (CardView) bindings[0];
        this.posterCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is false only after a rebind with no invalidateAll since then, and in that case the
        // radius is left as it is.
        if ((dirtyFlags & 0x1L) != 0) {

            // read @dimen/content_card_corner_radius
            final float posterCardCardCornerRadius = posterCard.getResources().getDimension(DimenRes.content_card_corner_radius);

            ViewColorKt.applyCardRadius(this.posterCard, posterCardCardCornerRadius);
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
