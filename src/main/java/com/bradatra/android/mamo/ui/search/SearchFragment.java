/*
 * Hosts the search screen, wiring a query input, a results panel and a history panel to a
 * SearchViewModel and showing one panel at a time. Callbacks from the three layouts are small
 * inner classes that track the action and forward it to the view model. The view model's LiveData
 * streams come back through static handlers that call the fragment's show methods, and
 * setViewState records which panel is visible. Search history lives in shared preferences; entries
 * are added on result clicks and whenever the view model emits a saved query. The view model is
 * obtained in onViewCreated, saved in onPause, restored in onResume and stopped in onStop.
 */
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

import app.databinding.SearchBinding;
import app.extensions.ViewExtensionsKt;
import app.misc.ActivityAwareFragment;
import app.startup.DeepLinkType;
import analytics.tracking.SearchTracker;
import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ContextExtensions;
import com.bradatra.android.mamo.common.recent.RecentlyViewed;
import app.search2.SearchSection;
import app.search2.SearchType;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Provides the interface for searching items
 */
public final class SearchFragment extends ActivityAwareFragment {

    /**
     * Handed to the tab host to create this page; see Factory.
     */
    public static final SearchFragment.Factory Companion = new SearchFragment.Factory();

    /**
     * Runs on each change of the input text; every change is tracked and starts a search.
     */
    private final class QueryChanged implements Function1<String, Unit> {
        @Override
        public Unit invoke(String it) {
            SearchTracker.INSTANCE.trackSearchInput(it);
            // The last two search arguments are their defaults; the boolean is true for a typed
            // change and false for a submit.
            searchViewModel.search(it, true, false, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs when the query is submitted from the input, and is tracked as a submit rather than as
     * typing.
     */
    private final class QuerySubmitted implements Function1<String, Unit> {
        @Override
        public Unit invoke(String it) {
            SearchTracker.INSTANCE.submitSearch(it);
            searchViewModel.search(it, false, false, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the list of selected filters unchanged to refreshFilter.
     */
    private final class FilterChanged implements Function1<List<String>, Unit> {
        @Override
        public Unit invoke(List<String> it) {
            searchViewModel.refreshFilter(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps the view model's grid flag in step with the results layout, so onResume can hand the
     * mode back.
     */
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
            searchViewModel.retrySearch();
            return Unit.INSTANCE;
        }
    }

    /**
     * A result without a title is still recorded, as an empty string, before the viewable screen
     * opens.
     */
    private final class ItemClick implements Function1<ViewableInterface, Unit> {
        @Override
        public Unit invoke(ViewableInterface it) {
            String title = it.getTitle();
            addToHistory(title == null ? "" : title);
            openViewable(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards a request for more items of one section type to fetchConnections, together with the
     * next value the layout supplies.
     */
    private final class LoadMore implements Function2<SearchType, String, Unit> {
        @Override
        public Unit invoke(SearchType type, String next) {
            searchViewModel.fetchConnections(type, next);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the chosen history entry into the input and then searches it as a submit, so the
     * input shows what was searched.
     */
    private final class HistoryItemClick implements Function1<String, Unit> {
        @Override
        public Unit invoke(String item) {
            SearchTracker.INSTANCE.trackSearchHistory(item);
            binding.searchInputLayout.setText(item);
            searchViewModel.search(item, false, false, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Clears stored history; through refreshResults the screen then falls back to the NOTHING
     * state once the history is empty.
     */
    private final class DeleteClick implements Function0<Unit> {
        @Override
        public Unit invoke() {
            SearchTracker.INSTANCE.clearSearchHistory();
            clearHistory();
            return Unit.INSTANCE;
        }
    }

    /**
     * Set in onCreateView; every show method and listener reads it, so none may run before the
     * view exists.
     */
    public SearchBinding binding;
    /**
     * Set in onViewCreated; onResume, onPause and onStop also use it, and the fragment lifecycle
     * calls them after that point.
     */
    public SearchViewModel searchViewModel;
    /**
     * Starts at NOTHING, so the first setViewState call has no panel to hide.
     */
    public SearchFragment.ViewState viewState = SearchFragment.ViewState.NOTHING;

    public final void addToHistory(String title) {
        SharedPreferencesHelper.addSearchHistory(ContextExtensions.contextOf(this), title);
    }

    public final void clearHistory() {
        SharedPreferencesHelper.clearSearchHistory(ContextExtensions.contextOf(this));
        refreshResults();
    }

    public final List<String> getHistory() {
        return SharedPreferencesHelper.getSearchHistory(ContextExtensions.contextOf(this));
    }

    /**
     * Drops the view model's results, resets the results filters and falls back to the stored
     * history. It runs after history is cleared and when the loading stream emits true.
     */
    public final void refreshResults() {
        searchViewModel.setResults(null);
        clearResults();
        showHistory(getHistory());
    }

    public final void openViewable(ViewableInterface item) {
        SearchTracker.INSTANCE.openSearchResult(item.getBradatraId());
        // The last two arguments of the intent factory are their defaults.
        startActivity(ViewableViewActivity.Companion.createIntent(ContextExtensions.contextOf(this), item.getBradatraId(), null, null));
        RecentlyViewed.INSTANCE.add(ContextExtensions.contextOf(this), item);
    }

    public final void clearResults() {
        binding.searchResultsLayout.resetFilters();
    }

    /**
     * Behaves like picking a history item but is tracked as a submit: the query is written into
     * the input before the search starts.
     */
    public final void search(String query) {
        SearchTracker.INSTANCE.submitSearch(query);
        binding.searchInputLayout.setText(query);
        // Like the submit listener, this call leaves the replace argument at its default.
        searchViewModel.search(query, false, false, null);
    }

    public final void setLoading(boolean isLoading) {
        binding.searchInputLayout.setLoading(isLoading);
    }

    /**
     * Switches to the results panel and shows the no-results message for the query; it handles the
     * view model's QueryState.
     */
    public final void showResults(String query) {
        setViewState(SearchFragment.ViewState.RESULTS);
        binding.searchResultsLayout.showNoResults(query);
    }

    public final void showError(Throwable error) {
        setViewState(SearchFragment.ViewState.RESULTS);
        binding.searchResultsLayout.showError(error);
    }

    /**
     * A null or empty list hides both panels rather than rendering an empty history. For example,
     * after history is cleared the state becomes NOTHING.
     */
    public final void showHistory(List<String> items) {
        SearchFragment.ViewState state;
        if (items != null && !items.isEmpty()) {
            binding.searchHistoryLayout.renderHistory(items);
            state = SearchFragment.ViewState.HISTORY;
        } else {
            state = SearchFragment.ViewState.NOTHING;
        }
        setViewState(state);
    }

    public final void showSearchResults(List<SearchSection> resultsAndCursors, boolean isFiltered) {
        setViewState(SearchFragment.ViewState.RESULTS);
        binding.searchResultsLayout.showResults(resultsAndCursors, isFiltered);
    }

    /**
     * Hides the current state's panel, then shows the new state's panel. Example: HISTORY to
     * RESULTS hides history and shows results. Any state to NOTHING only hides. RESULTS to RESULTS
     * hides and then reshows, so the panel ends visible.
     */
    public final void setViewState(SearchFragment.ViewState viewState) {
        FrameLayout layout;
        // hide the layout of the current state
        switch (this.viewState) {
            case HISTORY:
                layout = binding.searchHistoryLayout;
                ViewExtensionsKt.setVisibleOrGone(layout, false);
                break;
            case RESULTS:
                layout = binding.searchResultsLayout;
                ViewExtensionsKt.setVisibleOrGone(layout, false);
                break;
            default:
                break;
        }
        // show the layout of the new state
        switch (viewState) {
            case HISTORY:
                layout = binding.searchHistoryLayout;
                ViewExtensionsKt.setVisibleOrGone(layout, true);
                break;
            case RESULTS:
                layout = binding.searchResultsLayout;
                ViewExtensionsKt.setVisibleOrGone(layout, true);
                break;
            default:
                break;
        }
        // Must come after both switches, because the first switch reads the previous state from
        // this field.
        this.viewState = viewState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, com.fightsports.android.R.layout.fragment_search, container, false);
        this.binding = (SearchBinding) inflated;
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same instance survives configuration changes and serves
        // every observer below.
        ViewModel model = ViewModelProviders.of(this).get(SearchViewModel.class);
        this.searchViewModel = (SearchViewModel) model;

        SearchInputLayout input = binding.searchInputLayout;
        input.setOnQueryChanged(new QueryChanged());
        input.setOnQuerySubmitted(new QuerySubmitted());

        // Show the results of a search
        SearchResultsLayout results = binding.searchResultsLayout;
        results.setOnFilterChanged(new FilterChanged());
        results.setOnViewTypeChanged(new ViewTypeChanged());
        results.setOnRetry(new Retry());
        results.setOnItemClick(new ItemClick());
        results.setOnLoadMore(new LoadMore());
        // Seeds the view model with the layout's current mode; onResume later pushes the view
        // model's value back to the layout.
        searchViewModel.setGridView(results.isGridMode());

        SearchHistoryLayout history = binding.searchHistoryLayout;
        history.setOnItemClick(new HistoryItemClick());
        history.setOnDeleteClick(new DeleteClick());

        // Captured for the static handlers, which take the fragment as an explicit argument.
        SearchFragment fragment = this;
        // All observers use getViewLifecycleOwner() as the lifecycle owner, so they only deliver while it is active.
        searchViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), refresh -> onRefreshRequested(fragment, refresh));
        searchViewModel.getStateLiveData().observe(getViewLifecycleOwner(), event -> onSearchEvent(fragment, event));
        searchViewModel.getQueryLiveData().observe(getViewLifecycleOwner(), query -> onQuerySaved(fragment, query));
        searchViewModel.getMultipleResultsLiveData().observe(getViewLifecycleOwner(), loading -> onFiltersLoadingChanged(fragment, loading));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores first so that isGridView returns the restored mode when it is applied to the
        // layout.
        searchViewModel.restoreState();
        SearchResultsLayout results = binding.searchResultsLayout;
        results.setViewType(searchViewModel.isGridView());
    }

    @Override
    public void onPause() {
        // Pauses the view model before calling the superclass, the reverse of the order in
        // onResume and onStop.
        searchViewModel.saveState();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        searchViewModel.stop();
    }

    /**
     * Only an explicit true refreshes; false or null is ignored.
     */
    public static final void onRefreshRequested(SearchFragment fragment, Boolean refresh) {
        if (Boolean.TRUE.equals(refresh)) {
            fragment.refreshResults();
        }
    }

    /**
     * Dispatches on the concrete state type, and a state of any other type is ignored.
     * ResultsState's replace flag becomes showSearchResults' isFiltered argument. LoadingState
     * only toggles the input's loading indicator.
     */
    public static final void onSearchEvent(SearchFragment fragment, SearchViewModel.SearchState event) {
        if (event instanceof SearchViewModel.SearchState.ResultsState) {
            SearchViewModel.SearchState.ResultsState results = (SearchViewModel.SearchState.ResultsState) event;
            fragment.showSearchResults(results.getDataList(), results.getReplace());
        } else if (event instanceof SearchViewModel.SearchState.LoadingState) {
            fragment.setLoading(((SearchViewModel.SearchState.LoadingState) event).getLoading());
        } else if (event instanceof SearchViewModel.SearchState.QueryState) {
            fragment.showResults(((SearchViewModel.SearchState.QueryState) event).getQuery());
        } else if (event instanceof SearchViewModel.SearchState.ErrorState) {
            fragment.showError(((SearchViewModel.SearchState.ErrorState) event).getThrowable());
        }
    }

    /**
     * Every query the view model emits is added to history, apart from the ItemClick path, which
     * adds result titles.
     */
    public static final void onQuerySaved(SearchFragment fragment, String query) {
        fragment.addToHistory(query);
    }

    /**
     * True shows the loading indicator and resets the results filters from the view model's types
     * and filter keys. False or null only hides the indicator and leaves the filters as they were.
     */
    public static final void onFiltersLoadingChanged(SearchFragment fragment, Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            fragment.binding.searchResultsLayout.showLoading();
            SearchResultsLayout results = fragment.binding.searchResultsLayout;
            List<String> filters = fragment.searchViewModel.getTypes();
            results.setFilters(filters, fragment.searchViewModel.getFilterKeys());
        } else {
            fragment.binding.searchResultsLayout.hideLoading();
        }
    }

    /**
     * Builds a fresh SearchFragment for every tab request; the tab item and deep-link config are
     * not used.
     */
    public static final class Factory implements TabFragmentFactory {
        public Factory() {
        }

        @Override
        public Fragment newInstance(TabItem tabItem, DeepLinkType config) {
            return new SearchFragment();
        }

        @Override
        public boolean isToolbarScrollable() {
            // Tells the tab host the toolbar scrolls away with this page.
            return true;
        }
    }

    /**
     * With NOTHING, setViewState shows neither the history panel nor the results panel.
     */
    public enum ViewState {
        NOTHING,
        HISTORY,
        RESULTS
    }
}
