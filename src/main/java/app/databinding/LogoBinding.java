/*
 * Binds a logo layout made of a constraint root and two images, none of which needs data. The
 * constructor maps three slots, hands the two images to the superclass and clears the root's tag.
 * invalidateAll() sets 0x1 and schedules a rebind, and executeBindings() only clears the flags, so
 * hasPendingBindings() becomes false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class LogoBinding extends CircleLogoLayoutBinding {

    /**
     * There are no includes, so every slot is a view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both images are located by view id into slots 1 and 2, while slot 0 is the tagged root.
        sViewsWithIds.put(ViewIds.logoBackgroundIv, 1);
        sViewsWithIds.put(ViewIds.logoIv, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1 (all bits set), so the binding reads as dirty even before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public LogoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag; the images found by id are left as they are.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only clears the flags.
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
