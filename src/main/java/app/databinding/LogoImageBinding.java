/*
 * Binds a layout whose root is a single image and which has nothing to bind. The one mapped slot
 * is the image, and the flag methods only record and clear an invalidation, so
 * hasPendingBindings() is true until the first executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LogoImageBinding extends EmptyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because the only slot, 0, is the tagged root image itself.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ImageView logoImage;

    public long dirtyFlags = -1;

    public LogoImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LogoImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so the image is kept in this class instead.
        super(bindingComponent, root, 0
        );
        logoImage = (ImageView) bindings[0];
        logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, since no fields are observed.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is updated.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
