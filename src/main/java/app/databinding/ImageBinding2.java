/*
 * Maps the zapping row's root and its image from tagged views into a two-slot array, with slot 0
 * the root and slot 1 the image. One dirty bit in mDirtyFlags, read and written under the object
 * lock, marks when a rebind is due. executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Player zapping row: one image inside the root.
 * Layout row_player_zapping_item, root tag "layout/row_player_zapping_item_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ImageBinding2 extends ImageViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final android.view.ViewGroup rootView;

    /**
     * The initial -1 sets all bits, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        this.rootView.setTag(null);
        // Both views were found by their binding tags, so both tags are cleared.
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind after every field is assigned.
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
        synchronized (this) {
            mDirtyFlags = 0L;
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
