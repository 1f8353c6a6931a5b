/*
 * Binds a floating action item. It maps a three-slot layout into the holder and title fields of
 * FloatingActionItemBinding plus its own root field. On a pending rebind it colors the title's
 * text and background tint from two theme color strings. Only invalidateAll sets the single dirty
 * bit, because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;

import app.di.ViewIds;

import app.misc.StringIds;

public class FloatingActionBinding extends FloatingActionItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The holder is found by id and stored in slot 2; slot 0 is the root LinearLayout and slot
        // 1 is the title.
        sViewsWithIds.put(ViewIds.floatingActionItemHolder, 2);
    }

    public final LinearLayout layoutRoot;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to bit 1, so a binding
     * counts as pending from creation.
     */
    public long mDirtyFlags = -1L;

    public FloatingActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FloatingActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (BradatraTextView) bindings[1]);
        this.title.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Copying and clearing under the lock keeps any invalidation that arrives during
            // styling for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ViewColorKt.applyBradatraTextColor(title, title.getResources().getString(StringIds.primary_tint_0_theme_color));
            // The same title view, typed as View, gets a background tint from a second theme color
            // string.
            View titleView = title;
            ViewColorKt.applyBackgroundTint(titleView, titleView.getResources().getString(StringIds.secondary_tint_0_theme_color));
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
