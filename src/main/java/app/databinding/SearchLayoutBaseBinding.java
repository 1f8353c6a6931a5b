/*
 * Declares an abstract binding holding final references to three custom search layouts, history,
 * input and results, which a subclass passes in after the usual ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.search.SearchHistoryLayout;
import com.bradatra.android.mamo.ui.search.SearchInputLayout;
import com.bradatra.android.mamo.ui.search.SearchResultsLayout;

public abstract class SearchLayoutBaseBinding extends ViewDataBinding {
    public final SearchHistoryLayout searchHistoryLayout;
    public final SearchInputLayout searchInputLayout;
    public final SearchResultsLayout searchResultsLayout;

    /**
     * Each view parameter has its own type, so the compiler rejects a mixed-up argument order
     * here.
     */
    public SearchLayoutBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final SearchHistoryLayout searchHistoryLayout
        , final SearchInputLayout searchInputLayout
        , final SearchResultsLayout searchResultsLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchInputLayout = searchInputLayout;
        this.searchResultsLayout = searchResultsLayout;
    }

}
