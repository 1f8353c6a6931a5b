/*
 * Turns a list of API blocks into start-page rows, one BlockRow per supported block, and serves
 * them as a RecyclerView adapter whose view type is each row's layout id. buildRows picks a row
 * class from each block's typeName, drops blocks it cannot show, and on the first build registers
 * collection blocks with the impression tracker. Binding hands off to the row, then reattaches a
 * scroll listener to the row's nested list. That listener saves the list's position in
 * scrollPositions, and the position is restored when the row is bound again. The refresh methods
 * ask matching rows to reload and notify only their positions, while updateBlocks unbinds and
 * rebuilds everything.
 */
package app.blocks

import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browse.vod.VodRowPresenter
import bg.BookmarksRow
import com.google.gson.Gson
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.BlockInterface.CollectionBlockInterface
import com.bradatra.android.mamo.api.model.BlockInterface.LinkCollection
import com.bradatra.android.mamo.api.model.BlockInterface.PromoBlock
import com.bradatra.android.mamo.api.model.PromoBlockCTAType
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.api.model.collectionUI.CollectionUI
import com.bradatra.android.mamo.ui.contentlist.sixteennine.SixteenNineRow
import com.bradatra.android.mamo.ui.promoblock.PromoBlockViewItem
import app.databinding.AuthListBinding
import app.databinding.CardBaseBinding
import app.databinding.CardRecyclerBindingBase
import app.databinding.RelatedContentBinding
import app.databinding.RelativeRecyclerBinding
import app.databinding.TabPagerBinding
import app.liveevent.VisibleItemTracker
import ui.startpage.BlockAction
import ui.startpage.BlockRow
import ui.startpage.RefreshableRow
import ui.startpage.StartPageRowViewHolder
import app.ui.block.BaseBlockAdapter
import ui.cards.CardSeeAllHolder
import rf.ContinueWatchingRow
import ui.download.DownloadAction
import app.di.LayoutIds
import viewable.FavouriteChannelsRow
import app.pager.FeaturedCarouselBinder
import app.ui.startpage.StartPageFeaturedAdapter
import device.DeviceChecks.isTablet
import genre.LinkRow
import app.home.rows.CollectionBlockRow
import yf.FeaturedCollectionRow
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap

/**
 * Creates a raw list, calls build method to create a List of
 * specific implementation of row adapters type BlockRow.
 * Asks each row adapter for its row items.
 */
class BlockAdapter(blocks: List<BlockInterface>,
                        private var firstLoad: Boolean,
                        private val dataManager: DataManager,
                        private val context: Context,
                        private val onPlayButtonClicked : (ViewableInterface, String) -> Unit
) : RecyclerView.Adapter<StartPageRowViewHolder>() {

    /**
     * Impression tracking state. It is cleared on every rebuild and on release, and it is given
     * collection blocks only on the first build.
     */
    private val impressionTracker = VisibleItemTracker()
    /**
     * Row adapters in display order. Adapter positions index this list, not the incoming blocks
     * list, because unsupported blocks are skipped.
     */
    private var rows = mutableListOf<BlockRow>()
    /**
     * Saved nested layout state per row position, written by ScrollPositionListener and read on
     * bind, which is why it is internal. Nothing here clears it, so entries persist across
     * updateBlocks.
     */
    internal val scrollPositions = SparseArray<Parcelable>()
    /**
     * Holds one scroll listener per nested RecyclerView, so a rebind replaces the listener instead
     * of stacking another. The weak keys do not keep the views alive.
     */
    private val scrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    init {
        buildRows(blocks = blocks)
    }

    private fun buildRows(blocks: List<BlockInterface>) {
        impressionTracker.clear()
        rows.clear()
        // Rows are cleared and the change is published before the new list is built; updateBlocks
        // publishes again once the new rows exist.
        notifyDataSetChanged()
        val tempRows = mutableListOf<BlockRow>()
        blocks.forEachIndexed { index, blockInterface ->
            var blockRow: BlockRow? = null
            // Each typeName must match the block's runtime type, because the casts below throw
            // ClassCastException otherwise. Names not listed leave blockRow null, and the block is
            // skipped.
            when (blockInterface.typeName) {
                "LiveChannelsCollection" -> {
                    blockRow = CollectionBlockRow(blockInterface as CollectionBlockInterface, dataManager)
                }

                "PromoBlock" -> {
                    val promoBlock = blockInterface as PromoBlock
                    // PromoBlocks whose CTA type is OFFER are dropped. For blocks [PromoBlock with
                    // OFFER, PosterCollection], the poster row lands at position 0.
                    blockRow = if (promoBlock.ctaValueTypeEnum != PromoBlockCTAType.OFFER) {
                        PromoBlockViewItem(promoBlock)
                    } else {
                        null
                    }
                }
                "BookmarksCollection" -> {
                    blockRow = BookmarksRow(blockInterface as CollectionBlockInterface, dataManager)
                }
                "SixteenNineCollection" -> {
                    blockRow  = SixteenNineRow(blockInterface as CollectionBlockInterface, dataManager)
                }
                "EntitledContentCollection" -> {
                    blockRow = VodRowPresenter(blockInterface as CollectionBlockInterface, dataManager)
                }
                "FeaturedCarouselCollection" -> {
                    blockRow = FeaturedCarouselBinder(blockInterface as CollectionBlockInterface, dataManager)
                }
                "FavouriteChannelsCollection" -> {
                    blockRow = FavouriteChannelsRow(blockInterface as CollectionBlockInterface, dataManager)
                }
                "Download" -> {
                    blockRow = DownloadAction(blockInterface as CollectionBlockInterface, dataManager)
                }
                "PosterCollection" -> {
                    // Uses the same row class as EntitledContentCollection.
                    blockRow = VodRowPresenter(blockInterface as CollectionBlockInterface, dataManager)
                }
                "FeaturedCollection" -> {
                    val featuredCollectionBlockInterface =
                        blockInterface as? BlockInterface.CollectionBlockInterface.FeaturedCollection
                    val collectionUiStr = featuredCollectionBlockInterface?.collectionUI
                    // A null or empty collectionUI string skips parsing and falls through to
                    // StartPageFeaturedAdapter.
                    val collectionUi = if (!collectionUiStr.isNullOrEmpty()) {
                        Gson().fromJson<CollectionUI>(collectionUiStr.toString(), CollectionUI::class.java)
                    } else null
                    // The poster-featured row is used only when the rendering list names it, the
                    // block is first in the incoming blocks list, and the device is not a tablet.
                    // The index counts skipped blocks too.
                    if (collectionUi != null &&
                        collectionUi.mobileRendering.contains("posterFeatured") &&
                        index == 0 &&
                        !isTablet(context)) {
                        blockRow = FeaturedCollectionRow((blockInterface as CollectionBlockInterface), dataManager, onPlayButtonClicked)
                    } else {
                        blockRow = StartPageFeaturedAdapter(blockInterface as CollectionBlockInterface, dataManager)
                    }
                }
                "LinkCollection" -> {
                    blockRow = LinkRow(blockInterface as LinkCollection, dataManager)
                }
                "ContinueWatchingCollection" -> {
                    blockRow = ContinueWatchingRow(blockInterface as CollectionBlockInterface, dataManager)
                }
            }
            // After the first non-null row, rows points at tempRows, so later additions appear in
            // rows directly. If every block is skipped, rows stays the cleared list.
            blockRow?.let { row ->
                tempRows.add(row)
                rows = tempRows
            }
        }
        // Collection blocks are registered only on the first build, and each one is given every
        // RefreshableRow. firstLoad is then false, so later updateBlocks calls never register
        // again.
        if (firstLoad) {
            blocks.forEach { blockInterface ->
                when (blockInterface) {
                    is CollectionBlockInterface -> impressionTracker.trackCollection(blockInterface, rows.filterIsInstance<RefreshableRow>())
                }
            }
            firstLoad = false
        }
    }

    private fun restoreScrollPosition(recyclerView: RecyclerView, rowIndex: Int) {
        // The nested list must use a LinearLayoutManager; any other manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The listener from the previous bind of this view is replaced. It records this row's
        // nested scroll state under rowIndex.
        scrollListeners.remove(recyclerView)?.let { recyclerView.removeOnScrollListener(it) }
        val listener = ScrollPositionListener(layoutManager = layoutManager, adapter = this, rowIndex = rowIndex)
        scrollListeners[recyclerView] = listener
        recyclerView.addOnScrollListener(listener)
        // Nothing is restored for a row position that has never been scrolled.
        scrollPositions[rowIndex]?.let { layoutManager.onRestoreInstanceState(it) }
    }

    private fun unbindRows() = rows.forEach { it.unbind() }

    /**
     * Returns one entry per row, in adapter position order.
     */
    fun getRowItems() = rows.map { it.items }

    fun isEmpty2(): Boolean = rows.isEmpty()

    /**
     * The row binds its own views first. Rows whose holder has no nested RecyclerView get no
     * scroll tracking.
     */
    fun bindRow(holder: StartPageRowViewHolder, position: Int): Unit = rows[position].run {
        bindViewHolder(holder, position)
        holder.startPageRowRecyclerView?.let {
            restoreScrollPosition(it, position)
        }
    }

    /**
     * viewType is a layout id from getItemViewType. Each known id is inflated and its binding is
     * cast to that layout's binding class; any other id gets a plain StartPageRowViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StartPageRowViewHolder {
        if (viewType == LayoutIds.row_start_page_item_favourites) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return FavouriteChannelsRow.ViewHolder(binding as AuthListBinding)
        } else if (viewType == LayoutIds.row_start_page_card || viewType == LayoutIds.row_start_page_item_live_channels) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return BaseBlockAdapter.ViewHolder(binding)
        } else if (viewType == LayoutIds.row_start_page_card_see_all) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return CardSeeAllHolder.ViewHolder(binding as CardBaseBinding)
        } else if (viewType == LayoutIds.row_start_page_item_refresh_section) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return BlockAction.ViewHolder(binding as CardRecyclerBindingBase)
        } else if (viewType == LayoutIds.row_start_page_feature_carousel) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return FeaturedCarouselBinder.CarouselViewHolder(binding as TabPagerBinding)
        } else if (viewType == LayoutIds.row_start_page_promo_block) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return PromoBlockViewItem.PromoBlockViewHolder(binding as RelatedContentBinding)
        } else if (viewType == LayoutIds.row_start_page_feature) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return StartPageFeaturedAdapter.FeaturedViewHolder(binding as RelativeRecyclerBinding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            return StartPageRowViewHolder(binding)
        }
    }

    private fun refreshItem(position: Int) {
        // Rebinds a single row; it is passed to row refreshes as their per-row update action.
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Returns a constant id. Consumed by adapter to know
     * what implementation of view to inflate.
     *
     * Also see [onCreateViewHolder].
     */
    override fun getItemViewType(position: Int): Int = rows[position].layoutResId

    override fun onBindViewHolder(holder: StartPageRowViewHolder, position: Int) {
        bindRow(holder, position)
    }

    /**
     * Unbinds every row and clears tracking, but keeps rows, so the item count is unchanged.
     */
    fun release() {
        unbindRows()
        impressionTracker.clear()
    }

    /**
     * pauseTracking and resumeTracking only pass through to the tracker's timer.
     */
    fun pauseTracking() {
        impressionTracker.cancelTimer()
    }

    fun resumeTracking() {
        impressionTracker.scheduleTimer()
    }

    fun resetTracking() {
        impressionTracker.clear()
    }

    fun refreshVodItems(callback: () -> Unit) {
        Log.d("LongView", "inside refreshVodItems")
        // Rows that are not BlockAction are kept as null, so each index still equals the adapter
        // position that refreshItem notifies.
        val rowsNeedingRefresh = rows.map { it as? BlockAction }
        val numberOfResponses = Ref.IntRef()
        // The countdown starts at the number of BlockAction rows, and callback runs when it reaches 0.
        numberOfResponses.element = rowsNeedingRefresh.count { it != null }
        if (numberOfResponses.element == 0) callback()
        // Example: rows [promo, BlockAction, link, BlockAction] start the counter at 2. Each
        // refresh gets its own CountdownCallback sharing that counter, and the callback runs after
        // the second completion. With no BlockAction rows, the callback has already run and the
        // loop does nothing.
        rowsNeedingRefresh.forEachIndexed { index, blockAction ->
            blockAction?.refresh({ refreshItem(index) }, object : CountdownCallback(numberOfResponses, callback) {})
        }
    }

    fun refreshFavouriteItems() {
        rows.forEachIndexed { index, blockRow ->
            if (blockRow is FavouriteChannelsRow) {
                // Favourite rows only notify their own position, and their completion is ignored
                // via NoOpCallback.
                blockRow.refresh({
                    refreshItem(index)
                }, NoOpCallback)
            }
        }
    }

    fun updateBlocks(collectionBlockInterfaces: List<BlockInterface>) {
        // Old rows are unbound before buildRows replaces them.
        if (rows.isNotEmpty()) {
            unbindRows()
        }
        buildRows(collectionBlockInterfaces)
        // This second notify comes after the new rows exist; buildRows only notified while the
        // list was empty.
        notifyDataSetChanged()
    }
}
