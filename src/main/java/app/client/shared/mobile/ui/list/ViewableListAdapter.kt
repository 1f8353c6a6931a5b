/*
 * Keeps one growing list of viewables taken from the edges of each collection page, skipping null
 * edges and nodes. The layout id doubles as the view type, so changing isGridMode changes
 * getItemViewType, and RecyclerView then creates holders of the new kind. Grid items are
 * PosterResultViewHolder, sized from itemWidth, which must be set before binding (for example from
 * GridSizing with itemWidthRes). List items are RowViewHolder. Both kinds of item open
 * ViewableViewActivity for the viewable's bradatraId. The attached RecyclerView is kept only so
 * that pause can stop its scroll.
 */
package app.client.shared.mobile.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LockedPosterBinding
import app.databinding.VodListItemBinding2
import app.di.LayoutIds
import app.extensions.loadImage
import app.search.PosterResultViewHolder
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import com.fightsports.android.R

/**
 * The viewables of a collection, page after page: posters in a grid, or rows in a list. A tap
 * opens the viewable's details page.
 */
class ViewableListAdapter(collection: BlockInterface.CollectionBlockInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewables = mutableListOf<ViewableInterface>()
    private var recyclerView: RecyclerView? = null

    var isGridMode = false
        set(value) {
            field = value
            // Nothing here notifies the adapter, so items change layout only on the next
            // notifyDataChanged.
            itemLayoutRes = if (value) LayoutIds.row_search_result_item_grid else LayoutIds.row_item_list_recycler_item_view
        }

    /** The layout an item is inflated from: a poster in the grid, a row in the list. */
    var itemLayoutRes = LayoutIds.row_item_list_recycler_item_view

    /** The width each item is given, in pixels. */
    var itemWidth = 0

    /** The preferred item width, from which the columns and the item width are worked out. */
    val itemWidthRes: Int
        get() = if (isGridMode) R.dimen.viewable_poster_width else R.dimen.watchlist_item_preferred_width

    init {
        // The first page is added at construction, before any RecyclerView is attached.
        addViewables(collection)
    }

    /** Adds the viewables of the next page after those already listed. */
    fun updateCollection(collection: BlockInterface.CollectionBlockInterface) {
        addViewables(collection)
    }

    /** Lists the viewables of this collection in place of all listed so far. */
    fun replaceCollection(collection: BlockInterface.CollectionBlockInterface) {
        viewables.clear()
        addViewables(collection)
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    /** Stops a running fling, so no more rows are bound while the screen is paused. */
    fun pause() {
        recyclerView?.stopScroll()
    }

    private fun addViewables(collection: BlockInterface.CollectionBlockInterface) {
        // Appends in edge order, and a null at any level is skipped. Nothing here notifies the
        // adapter, so the caller must call notifyDataChanged.
        collection.viewables?.edges?.mapNotNullTo(viewables) { it?.node }
    }

    override fun getItemCount(): Int = viewables.size

    override fun getItemViewType(position: Int): Int = itemLayoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the layout id, so matching the grid layout picks the poster holder.
        return if (viewType == LayoutIds.row_search_result_item_grid)
            PosterResultViewHolder(DataBindingUtil.inflate<LockedPosterBinding>(inflater, viewType, parent, false)) { openViewable(parent.context, it) }
        else
            RowViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewable = viewables[position]
        if (holder is PosterResultViewHolder) {
            // Multiplying before dividing keeps the ratio from truncating. With dimens of 100 wide
            // and 150 high, an itemWidth of 320 gives 320 * 150 / 100 = 480.
            val resources = holder.itemView.resources
            // The poster keeps its aspect ratio at the width given.
            val height = itemWidth * resources.getDimensionPixelSize(R.dimen.viewable_poster_height) /
                resources.getDimensionPixelSize(R.dimen.viewable_poster_width)
            holder.bind(viewable, Pair(itemWidth, height))
        } else if (holder is RowViewHolder) {
            holder.bind(viewable)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Held only so that pause can stop its scroll; it is cleared on detach so the adapter does
        // not keep the view.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    private fun openViewable(context: Context, viewable: ViewableInterface) {
        context.startActivity(ViewableViewActivity.createIntent(context, viewable.bradatraId))
    }

    inner class RowViewHolder(private val binding: VodListItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewable: ViewableInterface) {
            binding.titleText.text = viewable.title
            binding.descriptionText.text = viewable.description
            binding.logoImage.loadImage(viewable.image)
            // The listener is set again on every bind, so a recycled row opens its current
            // viewable.
            binding.root.setOnClickListener { openViewable(it.context, viewable) }
        }
    }
}
