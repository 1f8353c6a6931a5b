/*
 * Runs a debounced four-type search against QueryService and publishes the outcome to the search
 * screen through LiveData. A query flows from search() through a PublishSubject and a 400 ms
 * debounce to searchAllTypes, which zips four requests into sorted, non-empty sections. The result
 * is stored in items, and publishResults filters it by filterKeys before posting a SearchState.
 * fetchConnections appends later pages into those same items, and saveState/restoreState copy the
 * query, filter, items and grid flag in and out of one saved snapshot.
 */
package com.bradatra.android.mamo.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradatra.android.mamo.api.QueryService
import util.LiveDataUtil
import app.search2.SearchType
import app.search2.SearchSection
import app.search2.SearchSectionKt
import app.search.SearchState as SavedSearchState
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

// Acts as a ViewModel which keeps query results for search screen.
class SearchViewModel : ViewModel() {

    /**
     * Each of the three handles is cancelled together by cancelSubscriptions, so a new query also
     * stops any page load still running.
     */
    private var searchSubscription: Subscription? = null
    private var pendingSubscription: Subscription? = null
    private var connectionsSubscription: Subscription? = null
    var isGridView: Boolean = false

    private var savedState: SavedSearchState? = null
    var filterKeys: List<String>? = null

    /**
     * Starts empty, so a first call of search("") without force returns early and changes nothing.
     */
    private var currentQuery = ""
    private var items: List<SearchSection> = mutableListOf()

    private val querySubject = PublishSubject.create<String>()
    /**
     * Starts false; it is only ever set to true here, when the query is empty or when restoring
     * finds no results.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    val stateLiveData: MutableLiveData<SearchState> = MutableLiveData()
    val queryLiveData: MutableLiveData<String> = MutableLiveData()
    val multipleResultsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var types: List<String> = emptyList()
        private set

    /**
     * A force value of null counts as not forced, because only true passes the early return.
     */
    fun search(query: String, replace: Boolean = true, force: Boolean? = false, scheduler: Scheduler? = null) {
        // Only non-replacing calls echo the query back to the screen; retrySearch is one of them.
        if (query.isNotEmpty() && !replace) {
            LiveDataUtil.set(queryLiveData, query)
        }
        if (currentQuery == query && force != true) return

        currentQuery = query
        // Dropping the old subject subscription discards a query that is still inside its 400 ms
        // debounce, so only the latest typed text reaches the network.
        cancelSubscriptions()

        if (query.isEmpty()) {
            items = emptyList()
            LiveDataUtil.set(loadingLiveData, true)
        } else {
            // Each call builds a fresh subscription, and the subject is a PublishSubject that does
            // not replay, so the onNext below must come after this subscribe.
            searchSubscription = querySubject
                    .debounce(400L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { LiveDataUtil.set(stateLiveData, SearchState.LoadingState(true)) }
                    .doOnTerminate { LiveDataUtil.set(stateLiveData, SearchState.LoadingState(false)) }
                    .subscribe { searchQuery ->
                        pendingSubscription?.unsubscribe()
                        // The previous request is unsubscribed first, so a slower earlier response
                        // cannot overwrite newer results.
                        pendingSubscription = Observable.just(searchQuery)
                                .subscribeOn(Schedulers.io())
                                .flatMap { searchAllTypes(it) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnUnsubscribe { LiveDataUtil.set(stateLiveData, SearchState.LoadingState(false)) }
                                .subscribe({
                                    items = it
                                    publishResults(items, false)
                                    computeTypeFlags()
                                }) { error -> LiveDataUtil.set(stateLiveData, SearchState.ErrorState(error)) }
                    }

            querySubject.onNext(query)
        }
    }

    // Retries the previous query.
    fun retrySearch() {
        search(currentQuery, replace = false, force = true)
    }

    fun saveState() {
        // The saved snapshot holds the current items list, and fetchConnections can later add
        // pages to the sections in it.
        savedState = SavedSearchState(currentQuery, filterKeys, items, isGridView)
    }

    fun restoreState() {
        savedState?.let {
            currentQuery = it.query
            filterKeys = it.filter
            items = it.sections
            isGridView = it.isGrid
            // An empty restore signals loading; a non-empty one republishes the sections and sets
            // the multiple-results flag to true whatever the number of types.
            val liveData: MutableLiveData<Boolean> =
                if (items.isEmpty()) {
                    loadingLiveData
                } else {
                    publishResults(items, false)
                    multipleResultsLiveData
                }
            LiveDataUtil.set(liveData, true)
        } ?: LiveDataUtil.set(loadingLiveData, true)
    }

    // Replaces the kept results; the filter selection starts over.
    fun setResults(results: List<SearchSection>?) {
        items = results ?: emptyList()
        filterKeys = null
    }

    // Stops the running search and page load.
    fun stop() {
        cancelSubscriptions()
    }

    // Refreshes filter items, doesn't re-run query; null (the "all" filter) shows every section.
    fun refreshFilter(list: List<String>?) {
        filterKeys = list

        // Publish previous results for filtering.
        publishResults(items, true)
    }

    // Loads the next page of results for a single content type.
    fun fetchConnections(type: SearchType, next: String) {
        connectionsSubscription?.unsubscribe()
        // Pages are fetched for currentQuery, so they belong to whatever query was last accepted
        // by search.
        connectionsSubscription = Observable.just(currentQuery)
                .subscribeOn(Schedulers.io())
                .flatMap { searchQuery ->
                    QueryService.getInstance().search(searchQuery, type.value, VIEWABLE_PAGINATION_COUNT, next)
                }
                .map { connections -> SearchSectionKt.toSearchSection(connections, type) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe { LiveDataUtil.set(stateLiveData, SearchState.LoadingState(false)) }
                .subscribe({
                    mergeItem(it)
                    publishResults(items, false)
                    computeTypeFlags()
                }) { error -> LiveDataUtil.set(stateLiveData, SearchState.ErrorState(error)) }
    }

    // Fetches all four types of viewables, returning the query results into a list.
    private fun searchAllTypes(query: String): Observable<MutableList<SearchSection>> {
        // The four requests are built here, and zip below emits once all four have answered; an
        // error from any one fails the whole search.
        val movies = QueryService.getInstance().search(query, SearchType.MOVIE.value, VIEWABLE_PAGINATION_COUNT)
        val shows = QueryService.getInstance().search(query, SearchType.SHOW.value, VIEWABLE_PAGINATION_COUNT)
        val programs = QueryService.getInstance().search(query, SearchType.PROGRAM.value, VIEWABLE_PAGINATION_COUNT)
        val channels = QueryService.getInstance().search(query, SearchType.CHANNEL.value, VIEWABLE_PAGINATION_COUNT)

        // Sorting by type value gives a stable section order, and sections without viewables are
        // dropped, so a query matching only movies yields a one-element list.
        return Observable.zip(movies, shows, programs, channels) { movies, shows, programs, channels ->
             listOf(SearchSectionKt.toSearchSection(movies, SearchType.MOVIE), SearchSectionKt.toSearchSection(shows, SearchType.SHOW), SearchSectionKt.toSearchSection(programs, SearchType.PROGRAM), SearchSectionKt.toSearchSection(channels, SearchType.CHANNEL))
                     .sortedBy { it.type.value }
                     .filterTo(mutableListOf()) { it.viewables.isNotEmpty() }
        }
    }

    /**
     * A null list publishes nothing. When filterKeys is null, every section is kept; otherwise
     * only sections whose type value is in it remain. For example, MOVIE and SHOW results under a
     * filter of only CHANNEL leave nothing, which posts QueryState(currentQuery).
     */
    private fun publishResults(list: List<SearchSection>?, replace: Boolean) {
        list?.let {
            val sections = filterKeys?.let { filterList ->
                it.filterTo(mutableListOf()) { section -> filterList.contains(section.type.value) }
            } ?: it

            if (sections.isEmpty()) {
                LiveDataUtil.set(stateLiveData, SearchState.QueryState(currentQuery))
            } else {
                LiveDataUtil.set(stateLiveData, SearchState.ResultsState(sections, replace))
            }
        }
    }

    // Populates a list of content types and sets multi-result flag.
    private fun computeTypeFlags() {
        // With zero or one distinct type the flag goes false and types keeps its earlier value;
        // two or more replace types and set the flag true.
        val types = items.map { it.type.value }.distinct()

        if (types.size <= 1) {
            LiveDataUtil.set(multipleResultsLiveData, false)
        } else {
            this.types = types
            LiveDataUtil.set(multipleResultsLiveData, true)
        }
    }

    // Merges a section into the existing one of the same type.
    private fun mergeItem(section: SearchSection) {
        // A page for a type with no existing section is discarded, because there is nothing to
        // append it to.
        val i = items.indexOfFirst { it.type == section.type }
        if (i < 0) return

        // The new pageInfo replaces the old one, so the next fetchConnections call uses the latest
        // cursor.
        items[i].pageInfo = section.pageInfo
        items[i].viewables.addAll(section.viewables)
    }

    private fun cancelSubscriptions() {
        searchSubscription?.unsubscribe()
        pendingSubscription?.unsubscribe()
        connectionsSubscription?.unsubscribe()
    }

    public override fun onCleared() {
        cancelSubscriptions()
        super.onCleared()
    }

    companion object {
        /**
         * Page size requested per content type, both for the initial search and for each further
         * page.
         */
        private const val VIEWABLE_PAGINATION_COUNT = 20
    }

    // Holds the state for the search screen.
    sealed class SearchState {
        /**
         * ResultsState.replace is true only when refreshFilter re-posts the same items; searches,
         * restores and page loads pass false.
         */
        class ErrorState(val throwable: Throwable) : SearchState()
        class LoadingState(val loading: Boolean) : SearchState()
        class QueryState(val query: String) : SearchState()
        class ResultsState(val dataList: List<SearchSection>, val replace: Boolean) : SearchState()
    }
}
