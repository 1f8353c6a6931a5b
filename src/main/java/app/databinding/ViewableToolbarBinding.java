/*
 * Binds a toolbar with a play image and a text. The constructor maps three views, passes the image
 * and text to ImageTextBaseBinding, keeps the toolbar in its own field and requests a rebind. When
 * its single dirty bit is set, executeBindings tints the toolbar and colors the text with the same
 * secondary tint string from resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;

/**
 * Viewable toolbar binding.
 */
public class ViewableToolbarBinding extends ImageTextBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The play image is placed in slot 2 by id; the constructor casts slot 0 as the toolbar and
     * slot 1 as the text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.viewableToolbarPlayBtn, 2);
    }

    // views
    public final BaseThemedToolbar toolbar;

    /**
     * Starts at -1, so bit 0x1 is set even before invalidateAll; every access holds the lock on
     * this.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param root             root
     */
    public ViewableToolbarBinding(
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

            // Both calls read the same resource string, so the toolbar tint and the text color
            // match after each rebind.
            app.ui.binding.ViewColorKt.applyToolbarTint(this.toolbar, this.toolbar.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
            app.ui.binding.ViewColorKt.applyTextColor(this.textView, this.textView.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
        }
    }

    public ViewableToolbarBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
        );
        // Slot 0 is the toolbar. It is stored here because it is not passed to the base
        // constructor, and its tag is cleared like the text's.
        this.toolbar = (com.bradatra.android.mamo.common.views.BaseThemedToolbar) bindings[0];
        this.toolbar.setTag(null);
        this.textView.setTag(null);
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
