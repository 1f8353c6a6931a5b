/*
 * Shows a start-page row of 16:9 items on top of BlockAction, with a SixteenNineItemAdapter built
 * from the collection block. Binding first lets the base class bind. It then sets the item view to
 * WRAP_CONTENT and shows the next-page view only while the collection has a next page. Next it
 * sets the inner recycler view to the height of the tallest item, found by binding and measuring
 * every item off-screen. Last, it gives the loading view a tile background. Opening the collection
 * records a see-all event and then starts ViewableListActivity.
 */
package com.bradatra.android.mamo.ui.contentlist.sixteennine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity
import app.extensions.setVisibleOrGone
import app.di.AppDimens
import app.di.DrawableRes
import ui.startpage.BlockAction
import ui.startpage.StartPageRowViewHolder
import analytics.tracking.StartPageTracker

class SixteenNineRow(
    collectionBlockInterface: BlockInterface.CollectionBlockInterface,
    dataManager: DataManager
) : BlockAction(SixteenNineItemAdapter(collectionBlockInterface), dataManager) {

    /**
     * Read once when the row is built, and returned unchanged from getRowHeight.
     */
    private val rowHeight = AppDimens.start_sixteennine_row_height

    override fun onBindViewHolder(viewHolder: StartPageRowViewHolder, position: Int) {
        // The base binding runs first, so the height, visibility and background set below are the
        // values left on the views.
        super.onBindViewHolder(viewHolder, position)
        // Assumes the holder is a BlockAction.ViewHolder; any other type throws
        // ClassCastException.
        val holder = viewHolder as BlockAction.ViewHolder
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val nextPageView = holder.getNextPageView()
        nextPageView.setVisibleOrGone((block as BlockInterface.CollectionBlockInterface).hasNextPage())
        // A null result means there were no items, or the adapter was not a
        // SixteenNineItemAdapter; the recycler height is then left as it was. For items measuring
        // 180, 220 and 200 px, the recycler view gets 220.
        val height = measureMaxItemHeight(holder.itemView)
        height?.let {
            holder.getStartPageRowRecyclerView()?.layoutParams?.height = it
        }
        holder.getLoadingView()?.let {
            it.background = createLoadingBackground(
                DrawableRes.tile_loading_genres,
                AppDimens.base_list_layout_margin,
                AppDimens.start_item_row_list_margin_top,
                viewHolder.itemView.context
            )
        }

    }

    override fun getRowHeight(): Int = rowHeight

    override fun openCollection(context: Context, collectionId: String, collectionTitle: String) {
        // The tracking call runs before the activity starts, so it is recorded even if the start
        // fails.
        StartPageTracker.INSTANCE.seeAll(block.typeName, block.bradatraId)
        context.startActivity(
            ViewableListActivity.createIntent(
                context,
                collectionId,
                collectionTitle
            )
        )
    }

    // Binds every item into a throwaway holder and returns the tallest measured height
    private fun measureMaxItemHeight(view: View): Int? {
        // Null or empty edges give null, so the caller keeps the recycler view's existing height.
        val viewables = (block as BlockInterface.CollectionBlockInterface).viewables.edges
        if (viewables.isNullOrEmpty()) {
            return null
        }

        val adapter = this.adapter as? SixteenNineItemAdapter ?: return null
        var maxHeight = 0
        // Reads edges again; the !! relies on the non-empty check above.
        for (i in (block as BlockInterface.CollectionBlockInterface).viewables.edges!!.indices) {
            // Each item gets a fresh holder with no parent, so the cost grows with the item count
            // on every bind.
            val holder = adapter.createItemViewHolder(null, view.context)
            adapter.bindViewHolder(holder, i)
            // Width is fixed to the row's current width and height is UNSPECIFIED, so each item
            // reports its natural height at that width; a row not yet laid out has width 0.
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val height = holder.itemView.measuredHeight
            if (height > maxHeight) {
                maxHeight = height
            }
        }

        return maxHeight
    }
}
