/*
 * Binds a nested scroll view holding three custom layouts found by ids searchInputLayout,
 * searchResultsLayout and searchHistoryLayout. The constructor maps four slots, passes slots 3, 1
 * and 2 to the parent SearchLayoutBaseBinding in its history, input, results order, and keeps slot
 * 0 as scrollView. No expressions are bound, so the methods only track one dirty flag under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class SearchBinding extends SearchLayoutBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.searchInputLayout, 1);
        VIEW_IDS.put(ViewIds.searchResultsLayout, 2);
        VIEW_IDS.put(ViewIds.searchHistoryLayout, 3);
    }
    // views
    public final NestedScrollView scrollView;

    public SearchBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 4 is one more than the highest slot listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public SearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.ui.search.SearchHistoryLayout) bindings[3]
            , (com.bradatra.android.mamo.ui.search.SearchInputLayout) bindings[1]
            , (com.bradatra.android.mamo.ui.search.SearchResultsLayout) bindings[2]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // Slot 0 is not in VIEW_IDS, so it was found by tag; that tag is cleared here.
        this.scrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the flag set by invalidateAll has not yet been cleared by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
