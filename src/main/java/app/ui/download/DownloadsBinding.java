/*
 * Connects the downloads screen layout to its views and applies labels and theme colors on a
 * rebind. The constructor maps 7 slots and passes the empty text, list, select-all text, title,
 * progress bar and toolbar to the base class. It keeps the root container itself, clears binding
 * tags and calls invalidateAll. executeBindings clears the single dirty bit under the instance
 * lock, then sets label keys and text colors, tints the progress bar, and colors the container
 * background and the toolbar's background and tint.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.downloads.ids.ViewIds;
import app.misc.StringIds;

public class DownloadsBinding extends DownloadsBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list at slot 6 is reached by id, so it is the one view whose tag the constructor
        // does not clear.
        sViewsWithIds.put(ViewIds.downloadsListRecyclerView, 6);
    }
    // views
    @NonNull
    public final LinearLayout container;

    public DownloadsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DownloadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is empty text 4, list 6, select-all text 2, title 3, progress bar 5 and
        // toolbar 1; the root container is slot 0.
        super(bindingComponent, root, 0
            , (BradatraTextView) bindings[4]
            , (RecyclerView) bindings[6]
            , (BradatraTextView) bindings[2]
            , (BradatraTextView) bindings[3]
            , (ProgressBar) bindings[5]
            , (BaseThemedToolbar) bindings[1]
            );
        this.emptyText.setTag(null);
        this.selectAllText.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to 0x1 replaces the all-ones start value of mDirtyFlags, and 0x1 is
        // the only bit executeBindings tests.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // The select-all text, the title and the toolbar tint all read the same toolbar tint
        // string, so changing that resource changes all three.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyBradatraTextLabel(this.emptyText, "downloads_empty");
            ViewColorKt.applyBradatraTextColor(this.emptyText, this.emptyText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextLabel(this.selectAllText, "action_select_all");
            ViewColorKt.applyBradatraTextColor(this.selectAllText, this.selectAllText.getResources().getString(StringIds.toolbar_tint_theme_color));
            ViewColorKt.applyBradatraTextLabel(this.titleText, "downloads_title");
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.toolbar_tint_theme_color));
            ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBackgroundColor(this.container, this.container.getResources().getString(StringIds.secondary_tint_0_theme_color));
            ViewColorKt.applyBackgroundColor(this.toolbar, this.toolbar.getResources().getString(StringIds.toolbar_background_theme_color));
            ViewColorKt.applyToolbarTint(this.toolbar, this.toolbar.getResources().getString(StringIds.toolbar_tint_theme_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
