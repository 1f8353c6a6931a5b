/*
 * Binds a layout whose root frame holds an image and an included metadata layout. The included
 * binding is kept as itemContent and registered as contained, so every invalidation, pending check
 * and binding pass on this object is forwarded to it. This binding applies nothing of its own; its
 * dirty bit only records that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;

public class FeaturedBinding extends DividerBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout container;

    public FeaturedBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root frame, 1 the included metadata binding declared in includes,
        // and 2 the image found by the featuredIv id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public FeaturedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field to the parent and null for its first two view parameters.
        super(bindingComponent, root, 1, null, null, (ImageView) bindings[2], (LiveEventDetailBinding) bindings[1]);
        this.dirtyFlags = -1L;
        // Must run after the parent constructor, which stores itemContent.
        this.setContainedBinding(this.itemContent);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, above bit 0, which belongs to the single local field.
            this.dirtyFlags = 2L;
        }

        this.itemContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no views are updated here. The
            // pass always continues into itemContent.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.itemContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when the included binding has any, even when this binding's own
        // flags are zero.
        if (this.itemContent.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_featured_metadata"}, new int[]{1}, new int[]{LayoutIds.layout_featured_metadata});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.featuredIv, 2);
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
