/*
 * Binds a genre card. The constructor maps three views, passes the card, image and title to
 * ContentCardBinding3 and requests a rebind. When its single dirty bit is set, executeBindings
 * rounds the card corners from a dimension resource and colors the title from a string resource;
 * the image is left unstyled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Genre item binding.
 */
public class GenreItemBinding extends ContentCardBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image has an id, in slot 2; the constructor casts slot 0 as the card and slot 1 as
     * the title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.genreItemImage, 2);
    }

    /**
     * Starts at -1, so bit 0x1 is already set; every access holds the lock on this.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param root             root
     */
    public GenreItemBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // getDimension returns a float already converted to pixels, so the radius follows the
            // screen density.
            app.ui.binding.ViewColorKt.applyCardRadius(this.cardView, this.cardView.getResources().getDimension(app.misc.DimenRes.content_card_corner_radius));
            app.ui.binding.ViewColorKt.applyTextColor(this.titleText, this.titleText.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
        }
    }

    public GenreItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
        );
        // Tags are cleared only on the card and the title; the image, found by its id, keeps its
        // tag.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
