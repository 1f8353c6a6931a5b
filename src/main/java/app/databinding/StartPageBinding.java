/*
 * Binds a start page whose root is a swipe refresh layout holding a progress bar, a recycler view
 * and a request view. Four slots are mapped, and all of them go to the superclass. invalidateAll()
 * sets 0x1 and schedules a rebind. executeBindings() takes and clears the flags and, when 0x1 is
 * set, tints the progress bar with a theme color string read from resources. No fields are
 * observed, so only an invalidation creates work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.ui.views.RequestView;

public class StartPageBinding extends SwipeRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are located by view id, while slots 0 and 1 are tagged views whose tags
        // are cleared in the constructor.
        sViewsWithIds.put(ViewIds.startPageRecyclerView, 2);
        sViewsWithIds.put(ViewIds.startPageRequestView, 3);
    }

    public long dirtyFlags = -1;

    public StartPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StartPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[2]
                , (RequestView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
        );
        progressBar.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last so that the progress bar is assigned before the scheduled pass tints it.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing happen together under the lock, so an invalidation during the
            // tint sets fresh bits instead of being lost.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Done once per invalidation, because the tint does not depend on data.
            ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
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
