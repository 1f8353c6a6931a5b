/*
 * Fetches pages of one collection from the metadata service on the IO scheduler and delivers them
 * on the main thread to a CollectionView. load asks for the first page through loadData, which
 * shows a loading state around the request and passes the result to showCollection. reload asks
 * for the first page without the loading state and uses refreshCollection and showFatalError
 * instead. Both check for an empty result first, and only the latest subscription is kept for
 * unsubscribe.
 */
package com.bradatra.android.mamo.ui.viewableList

import collection.CollectionView
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CollectionPresenter(
  val view: CollectionView,
  private val collectionId: String,
  private val dataManager: DataManager
) : ListDataView {

    private var subscription: Subscription? = null

    private fun fetchCollection(cursor: String? = null): Observable<BlockInterface.CollectionBlockInterface> {
        // Each request asks for 16 items after the given cursor, and a null cursor means the first
        // page.
        val source = dataManager.metaDataService.getCollection(
            collectionId, 16, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return source
    }

    override fun load() {
        loadData(null)
    }

    override fun reload() {
        subscription = fetchCollection()
            .subscribe({ collection ->
                if (handleEmptyCollection(collection)) return@subscribe
                view.refreshCollection(collection)
            }, { error ->
                view.showFatalError(error)
            })
    }

    override fun loadData(cursor: String?) {
        subscription = fetchCollection(cursor)
            .doOnSubscribe { view.setLoading(true) }
            .doAfterTerminate { view.setLoading(false) }
            .subscribe({ collection ->
                if (handleEmptyCollection(collection)) return@subscribe
                view.showCollection(collection)
            }, { error ->
                view.showError(error)
            })
    }

    fun handleEmptyCollection(collection: BlockInterface.CollectionBlockInterface): Boolean {
        // The !! throws if edges is null. Zero edges shows the empty state even for a later page,
        // and returning true makes the caller skip showing the collection.
        if (collection.viewables.edges!!.isEmpty()) {
            view.showEmpty()
            return true
        }
        return false
    }

    override fun unsubscribe() {
        // Does nothing if no load has been started.
        subscription?.unsubscribe()
    }
}
