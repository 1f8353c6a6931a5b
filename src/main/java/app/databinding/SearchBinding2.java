/*
 * Binds a three-view search bar: the frame root at index 0, the search edit text and a loading
 * progress bar. It sets a hint label on the edit text and tints the progress bar. All views are
 * found by tag, and only the bit 0x1 set by invalidateAll triggers the styling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class SearchBinding2 extends SearchBarBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean there are no includes and no views found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootLayout;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots match the indexes 0 to 2 that are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text and the progress bar go to the superclass, which holds the fields used in
        // executeBindings.
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.ui.views.SearchEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEditText.setTag(null);
        this.loadingProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen in one locked step, so a concurrent invalidateAll is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 0x1, so both steps run; with flags 0, nothing is
        // reapplied.
        if ((dirtyFlags & 0x1L) != 0) {
                // The hint is set by string key through the helper, with no resource lookup here.
                ViewColorKt.applyHintLabel(this.searchEditText, "search_hint");
                android.widget.ProgressBar mboundView2 = this.loadingProgress;
            // The progress bar tint is the primary color, read as a string resource.
            ViewColorKt.applyProgressBarTint(mboundView2, mboundView2.getResources().getString(StringIds.primary_color));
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
