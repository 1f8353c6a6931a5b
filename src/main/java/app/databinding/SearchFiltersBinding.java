/*
 * Binds a filter list layout. The recycler view and its container are found by id and handed to
 * the parent, while the root and title are found by tag and kept here. Each full invalidation
 * makes the next pass set the title's label key and color. With no variables or observed fields,
 * one dirty bit is all its state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.StringIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SearchFiltersBinding extends RecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final BradatraTextView titleView;

    public SearchFiltersBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 and 1, the root and the title, come from binding tags; slots 2 and 3 come from
        // ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public SearchFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the recycler view (slot 3) before its container (slot 2).
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (BradatraTextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so invalidations during the pass set the bit for
            // the next one.
            this.dirtyFlags = 0L;
        }
        // Label first, then color. Both run only after invalidateAll sets bit value 1.
        if ((dirtyFlags & 1L) != 0L) {
            ViewColorKt.applyBradatraTextLabel(this.titleView, "search_filter_title");
            ViewColorKt.applyBradatraTextColor(this.titleView, this.titleView.getResources().getString(StringIds.accent_theme_color));
        }

    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.searchFiltersRecyclerViewContainer, 2);
        viewIdMap.put(ViewIds.searchFiltersRecyclerView, 3);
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
