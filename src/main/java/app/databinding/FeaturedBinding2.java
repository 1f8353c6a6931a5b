/*
 * Binds a layout whose root constraint layout holds a background view, a gradient view, an image
 * and an included metadata sub-layout. Construction maps five slots, passes the views and the
 * included binding to the parent DividerBinding, keeps the root locally and adopts the included
 * binding as its child. Nothing of its own is bound, so each method mainly forwards to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;

public class FeaturedBinding2 extends DividerBinding  {

    /**
     * The view in slot 0, the root, includes layout_featured_metadata, whose binding lands in slot
     * 1 of a five-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    static {
        INCLUDES.setIncludes(0
            , new String[] {"layout_featured_metadata"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_featured_metadata});
    }
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.featuredBackground, 2);
        VIEW_IDS.put(ViewIds.featuredIv, 3);
        VIEW_IDS.put(ViewIds.featuredGradient, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public FeaturedBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    public FeaturedBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (LiveEventDetailBinding) bindings[1]
            );
        // Registers this binding as the child's container, so the child's rebinds run through this
        // binding.
        this.setContainedBinding(this.itemContent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // A full invalidation also marks the included layout dirty.
        this.itemContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Clearing the own flag alone would leave the child unbound; this runs its pending work on
        // each pass.
        ViewDataBinding.executeBindingsOn(this.itemContent);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
