package com.bradatra.android.mamo.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.RootFragment;
import com.bradatra.android.mamo.common.extensions.ContextExtensions;
import com.bradatra.android.mamo.common.extensions.ViewExtensions;
import com.bradatra.android.mamo.common.history.SearchHistory;
import com.bradatra.android.mamo.common.recent.RecentlyViewed;
import app.search2.SearchSection;
import app.search2.SearchType;
import com.bradatra.android.mamo.common.tracking.search.SearchTracker;
import com.bradatra.android.mamo.databinding.FragmentSearchBinding;
import com.bradatra.android.mamo.ui.main.TabConfig;
import com.bradatra.android.mamo.ui.tabs.TabFragmentFactory;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Provides the interface for searching items
 */
public final class SearchFragment extends RootFragment {

    /**
     * One factory instance is shared by all tabs that create this fragment.
     */
    public static final SearchFragment.Factory factory = new SearchFragment.Factory();

    private final class QueryChanged implements Function1<String, Unit> {
        @Override
        public Unit invoke(String it) {
            SearchTracker.INSTANCE.trackQueryChanged(it);
            // The mask 12 leaves the last two optional search arguments at their defaults; the
            // boolean is true for a typed change and false for a submit.
            SearchViewModel.search$default(searchViewModel, it, true, null, null, 12, null);
            return Unit.INSTANCE;
        }
    }

    private final class QuerySubmitted implements Function1<String, Unit> {
        @Override
        public Unit invoke(String it) {
            SearchTracker.INSTANCE.trackQuerySubmitted(it);
            SearchViewModel.search$default(searchViewModel, it, false, null, null, 12, null);
            return Unit.INSTANCE;
        }
    }

    private final class FilterChanged implements Function1<List<String>, Unit> {
        @Override
        public Unit invoke(List<String> it) {
            searchViewModel.onFiltersChanged(it);
            return Unit.INSTANCE;
        }
    }

    private final class ViewTypeChanged implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean gridView) {
            searchViewModel.setGridView(gridView);
            return Unit.INSTANCE;
        }
    }

    private final class Retry implements Function0<Unit> {
        @Override
        public Unit invoke() {
            searchViewModel.retry();
            return Unit.INSTANCE;
        }
    }

    private final class ItemClick implements Function1<ViewableInterface, Unit> {
        @Override
        public Unit invoke(ViewableInterface it) {
            String title = it.getTitle();
            // History entries are keyed by title, so a viewable with no title is stored as an
            // empty string.
            addToHistory(title == null ? "" : title);
            openViewable(it);
            return Unit.INSTANCE;
        }
    }

    private final class LoadMore implements Function2<SearchType, String, Unit> {
        @Override
        public Unit invoke(SearchType type, String next) {
            searchViewModel.loadMore(type, next);
            return Unit.INSTANCE;
        }
    }

    private final class HistoryItemClick implements Function1<String, Unit> {
        @Override
        public Unit invoke(String item) {
            SearchTracker.INSTANCE.trackHistoryItemClicked(item);
            // Setting the input text may also fire QueryChanged, so the query can be searched
            // twice.
            binding.searchInput.setText(item);
            SearchViewModel.search$default(searchViewModel, item, false, null, null, 12, null);
            return Unit.INSTANCE;
        }
    }

    private final class DeleteClick implements Function0<Unit> {
        @Override
        public Unit invoke() {
            SearchTracker.INSTANCE.trackHistoryCleared();
            clearHistory();
            return Unit.INSTANCE;
        }
    }

    public FragmentSearchBinding binding;
    public SearchViewModel searchViewModel;
    public SearchFragment.ViewState viewState = SearchFragment.ViewState.NOTHING;

    public final void addToHistory(String title) {
        SearchHistory.INSTANCE.add(ContextExtensions.contextOf(this), title);
    }

    public final void clearHistory() {
        SearchHistory.INSTANCE.clear(ContextExtensions.contextOf(this));
        // Clearing history also drops the current results and shows whatever history remains.
        refreshResults();
    }

    public final List<String> getHistory() {
        return SearchHistory.INSTANCE.getAll(ContextExtensions.contextOf(this));
    }

    public final void refreshResults() {
        // Results are cleared in the view model first, so filters are reset and history is shown
        // over an empty result set.
        searchViewModel.setResults(null);
        clearResults();
        showHistory(getHistory());
    }

    public final void openViewable(ViewableInterface item) {
        SearchTracker.INSTANCE.trackItemClicked(item.getBradatraId());
        // The mask 12 leaves the last two optional arguments of the intent factory at their
        // defaults.
        startActivity(ViewableViewActivity.Companion.createIntent$default(ViewableViewActivity.Companion, ContextExtensions.contextOf(this), item.getBradatraId(), null, null, 12, null));
        RecentlyViewed.INSTANCE.add(ContextExtensions.contextOf(this), item);
    }

    public final void clearResults() {
        binding.searchResults.resetFilters();
    }

    public final void search(String query) {
        SearchTracker.INSTANCE.trackQuerySubmitted(query);
        binding.searchInput.setText(query);
        // Unlike the listeners, this call uses mask 14, so the third optional argument is also
        // left at its default.
        SearchViewModel.search$default(searchViewModel, query, false, null, null, 14, null);
    }

    public final void setLoading(boolean isLoading) {
        binding.searchInput.setLoading(isLoading);
    }

    public final void showResults(String query) {
        setViewState(SearchFragment.ViewState.RESULTS);
        // Only used for the NoResults event; it switches to the results layout and shows the empty
        // message for the query.
        binding.searchResults.showNoResults(query);
    }

    public final void showError(Throwable error) {
        setViewState(SearchFragment.ViewState.RESULTS);
        binding.searchResults.showError(error);
    }

    public final void showHistory(List<String> items) {
        SearchFragment.ViewState state;
        // An empty or null history shows neither layout.
        if (items != null && !items.isEmpty()) {
            binding.searchHistory.setItems(items);
            state = SearchFragment.ViewState.HISTORY;
        } else {
            state = SearchFragment.ViewState.NOTHING;
        }
        setViewState(state);
    }

    public final void showSearchResults(List<SearchSection> resultsAndCursors, boolean isFiltered) {
        setViewState(SearchFragment.ViewState.RESULTS);
        binding.searchResults.showResults(resultsAndCursors, isFiltered);
    }

    /**
     * Only one of the history and results layouts is visible at a time. The old state's layout is
     * hidden before the new one is shown, so setting the same state twice leaves it visible.
     * NOTHING hides both layouts.
     */
    public final void setViewState(SearchFragment.ViewState viewState) {
        FrameLayout layout;
        // hide the layout of the current state
        switch (this.viewState) {
            case HISTORY:
                layout = binding.searchHistory;
                ViewExtensions.setVisible(layout, false);
                break;
            case RESULTS:
                layout = binding.searchResults;
                ViewExtensions.setVisible(layout, false);
                break;
            default:
                break;
        }
        // show the layout of the new state
        switch (viewState) {
            case HISTORY:
                layout = binding.searchHistory;
                ViewExtensions.setVisible(layout, true);
                break;
            case RESULTS:
                layout = binding.searchResults;
                ViewExtensions.setVisible(layout, true);
                break;
            default:
                break;
        }
        this.viewState = viewState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from another package's R class, so the resource must exist in that
        // module.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, com.fightsports.android.R.layout.fragment_search, container, false);
        this.binding = (FragmentSearchBinding) inflated;
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and survives recreation of the view.
        ViewModel model = ViewModelProviders.of(this).get(SearchViewModel.class);
        this.searchViewModel = (SearchViewModel) model;

        SearchInputLayout input = binding.searchInput;
        input.setOnQueryChanged(new QueryChanged());
        input.setOnQuerySubmitted(new QuerySubmitted());

        // Show the results of a search
        SearchResultsLayout results = binding.searchResults;
        results.setOnFilterChanged(new FilterChanged());
        results.setOnViewTypeChanged(new ViewTypeChanged());
        results.setOnRetry(new Retry());
        results.setOnItemClick(new ItemClick());
        results.setOnLoadMore(new LoadMore());
        // The view model starts from the layout's current grid or list choice.
        searchViewModel.setGridView(results.isGridView());

        SearchHistoryLayout history = binding.searchHistory;
        history.setOnItemClick(new HistoryItemClick());
        history.setOnDeleteClick(new DeleteClick());

        SearchFragment fragment = this;
        // All observers use getViewLifecycleOwner() as the lifecycle owner, so they only deliver while it is active.
        searchViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), refresh -> onRefreshRequested(fragment, refresh));
        searchViewModel.getState().observe(getViewLifecycleOwner(), event -> onSearchEvent(fragment, event));
        searchViewModel.getSavedQuery().observe(getViewLifecycleOwner(), query -> onQuerySaved(fragment, query));
        searchViewModel.getFiltersLoading().observe(getViewLifecycleOwner(), loading -> onFiltersLoadingChanged(fragment, loading));
    }

    @Override
    public void x1() {
        super.x1();
        // The view type is restored from the view model each time this runs, because the layout
        // may have been recreated.
        searchViewModel.start();
        SearchResultsLayout results = binding.searchResults;
        results.setViewType(searchViewModel.isGridView());
    }

    @Override
    public void A1() {
        // Pauses the view model before calling the superclass, the reverse of the order in x1 and
        // s1.
        searchViewModel.pause();
        super.A1();
    }

    @Override
    public void s1() {
        super.s1();
        searchViewModel.stop();
    }

    public static final void onRefreshRequested(SearchFragment fragment, Boolean refresh) {
        // A null or false refresh value is ignored.
        if (Boolean.TRUE.equals(refresh)) {
            fragment.refreshResults();
        }
    }

    /**
     * Unknown event types are ignored. Loading only toggles the input spinner and leaves the
     * current view state.
     */
    public static final void onSearchEvent(SearchFragment fragment, SearchViewModel.State event) {
        if (event instanceof SearchViewModel.State.Results) {
            SearchViewModel.State.Results results = (SearchViewModel.State.Results) event;
            fragment.showSearchResults(results.getItems(), results.isFiltered());
        } else if (event instanceof SearchViewModel.State.Loading) {
            fragment.setLoading(((SearchViewModel.State.Loading) event).isLoading());
        } else if (event instanceof SearchViewModel.State.NoResults) {
            fragment.showResults(((SearchViewModel.State.NoResults) event).getQuery());
        } else if (event instanceof SearchViewModel.State.Error) {
            fragment.showError(((SearchViewModel.State.Error) event).getError());
        }
    }

    public static final void onQuerySaved(SearchFragment fragment, String query) {
        // Each saved query from the view model is added to the search history.
        fragment.addToHistory(query);
    }

    public static final void onFiltersLoadingChanged(SearchFragment fragment, Boolean loading) {
        // While filters load, the current filter list and selection are pushed to the layout
        // together with the spinner.
        if (Boolean.TRUE.equals(loading)) {
            fragment.binding.searchResults.showLoading();
            SearchResultsLayout results = fragment.binding.searchResults;
            List<String> filters = fragment.searchViewModel.getFilters();
            results.setFilters(filters, fragment.searchViewModel.getSelectedFilters());
        } else {
            fragment.binding.searchResults.hideLoading();
        }
    }

    public static final class Factory implements TabFragmentFactory {
        public Factory() {
        }

        @Override
        public Fragment createFragment(TabItem tabItem, TabConfig config) {
            return new SearchFragment();
        }

        @Override
        public boolean isPersistent() {
            // Tells the tab host this fragment is persistent.
            return true;
        }
    }

    public enum ViewState {
        NOTHING,
        HISTORY,
        RESULTS
    }
}
