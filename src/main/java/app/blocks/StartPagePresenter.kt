/*
 * Loads the start page in pages through the data manager and pushes the blocks to the view. Each
 * block is kept only if it is a listed collection type or has content. Every load goes through
 * fetchPage, which records the next cursor and an empty flag as side effects, after which
 * replaceBlocks stores a first page as collections and appendBlocks extends it. Each load
 * unsubscribes the previous subscription before starting, so only the latest request reaches the
 * view. Once collections is cached, subscribe and setLoading rebind it without fetching.
 */
package app.blocks

import android.os.Bundle

import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockConnection
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt

import org.parceler.Parcels

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class StartPagePresenter(
        private val view: ListContentView,
        private val dataManager: DataManager,
        private val identifier: String,
        private val includeDownloads: Boolean
) : ListDataView {
    private var subscription: Subscription? = null
    private var collections: MutableList<BlockInterface>? = null

    /**
     * Null until a page arrives; replaceBlocks treats null like false.
     */
    private var empty: Boolean? = null
    /**
     * End cursor of the last fetched page, or null when hasNextPage is not true. A null value
     * makes showTitle do nothing.
     */
    private var nextCursor: String? = null

    override fun showTitle(s: String?) {
        val cursor = nextCursor
        if (cursor != null) {
            subscription?.unsubscribe()

            view.setRefreshing(true)

            // appendBlocks drops the page when collections is still null, although nextCursor has
            // already moved on.
            subscription = fetchPage(cursor).subscribe({ blocks ->
                appendBlocks(blocks)

                view.setRefreshing(false)
            }, { error ->
                view.showError(error, s)

                view.setRefreshing(false)
            })
        }
    }

    /**
     * Same as subscribe but forwards the next flag to bindData.
     */
    override fun setLoading(next: Boolean) {
        val items = collections
        if (items != null) {
            view.bindData(items, next)
        } else {
            loadData()
        }
    }

    override fun clearData() {
        subscription?.unsubscribe()

        subscription = fetchPage(null)
                .subscribe({ blocks ->
                    replaceBlocks(blocks
                            .filter { isSupportedBlock(it) }
                            .toMutableList())
                }, { error ->
                    view.showFailure(error)
                })
    }

    override fun subscribe() {
        val items = collections
        if (items != null) {
            view.bindData(items)
        } else {
            loadData()
        }
    }

    override fun loadData(title: String?): List<BlockInterface> {
        // The subscription replaces this reference once the page has been loaded.
        var blocks: MutableList<BlockInterface> = mutableListOf()

        subscription?.unsubscribe()

        // doAfterTerminate clears items after both success and error, so showLoading is always
        // paired with clearItems.
        subscription = fetchPage(null)
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.clearItems() }
                .subscribe({ result ->
                    blocks = result
                            .filter { isSupportedBlock(it) }
                            .toMutableList()
                    replaceBlocks(blocks)
                }, { error ->
                    view.showError(error, title)
                })

        return blocks
    }

    /**
     * Unwraps the Parceler array into collections, so a later subscribe binds the cached blocks
     * instead of fetching.
     */
    override fun saveState(savedState: Bundle) {
        val parcelableArray = savedState.getParcelableArray(BUNDLE_COLLECTIONS)
        if (parcelableArray != null) {
            collections = parcelableArray
                    .map { Parcels.unwrap<BlockInterface>(it) as BlockInterface }
                    .toMutableList()
        }
    }

    /**
     * Saves what the view currently shows, not collections; nothing is written when getItems
     * returns null.
     */
    override fun restoreState(outState: Bundle) {
        view.getItems()?.map {
            Parcels.wrap(it)
        }?.let {
            outState.putParcelableArray(BUNDLE_COLLECTIONS, it.toTypedArray())
        }
    }

    override fun unsubscribe() {
        subscription?.unsubscribe()
    }

    private fun fetchPage(cursor: String?): Observable<List<BlockInterface>> {
        return fetchStartPage(cursor)
                .map {
                    // hasNextPage is compared with true, so a null value counts as no next page.
                    nextCursor = if (it.pageInfo.hasNextPage == true) {
                        it.pageInfo.endCursor
                    } else {
                        null
                    }

                    it.edges?.map { edge ->
                        edge.node
                    }
                }
                .flatMap { nodes ->
                    Observable.from(nodes)
                }
                .filter { isSupportedBlock(it) }
                .toList()
                .doOnNext { blocks ->
                    empty = blocks.none { hasContent(it) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Open so a subclass can supply the connection from another source.
     */
    open fun fetchStartPage(cursor: String?): Observable<BlockConnection> {
        return dataManager.metaDataService
                .getStartPage(identifier, includeDownloads, PAGE_LIMIT, cursor)
    }

    private fun replaceBlocks(blocks: MutableList<BlockInterface>) {
        blocks.forEach {
            if (it is BlockInterface.CollectionBlockInterface) {
                it.featuredItemUIConfig = ModelExtensionsKt.parseCollectionUI(it)
            }
        }

        collections = blocks

        // With empty true, an active view gets showEmpty and an inactive one gets showContent; any
        // other value calls retry.
        if (empty == true) {
            if (view.isActive()) {
                view.showEmpty()
            } else {
                view.showContent()
            }
        } else {
            view.retry()
        }

        view.bindData(blocks)
    }

    private fun appendBlocks(newBlocks: List<BlockInterface>) {
        collections?.let { currentBlocks ->
            newBlocks.forEach {
                if (it is BlockInterface.CollectionBlockInterface) {
                    it.featuredItemUIConfig = ModelExtensionsKt.parseCollectionUI(it)
                }
            }

            // currentBlocks is the same list object as collections, so this grows the stored list
            // in place.
            currentBlocks += newBlocks
            empty = currentBlocks.none { hasContent(it) }

            if (empty == true) {
                if (view.isActive()) {
                    view.showEmpty()
                } else {
                    view.showContent()
                }
            } else {
                view.retry()
            }

            view.bindData(currentBlocks)
        }
    }

    /**
     * A BookmarksCollection with no items is kept. A Download block is kept only when
     * includeDownloads is true, unless it has content of its own.
     */
    private fun isSupportedBlock(block: BlockInterface): Boolean {
        return block.typeName == "FavouriteChannelsCollection"
                || block.typeName == "BookmarksCollection"
                || block.typeName == "ContinueWatchingCollection"
                || block.typeName == "Download" && includeDownloads
                || hasContent(block)
    }

    /**
     * A collection counts only when its size is above zero, a link collection when its edges are
     * neither null nor empty, and a promo block always counts.
     */
    private fun hasContent(block: BlockInterface): Boolean {
        return when (block) {
            is BlockInterface.CollectionBlockInterface ->
                block.size() > 0
            is BlockInterface.LinkCollection ->
                !block.links.edges.isNullOrEmpty()
            is BlockInterface.PromoBlock ->
                true
            else ->
                false
        }
    }

    companion object {
        /**
         * Sent as the page size with every getStartPage request.
         */
        private const val PAGE_LIMIT = 16

        private const val BUNDLE_COLLECTIONS = "bundle.collections"
    }
}
