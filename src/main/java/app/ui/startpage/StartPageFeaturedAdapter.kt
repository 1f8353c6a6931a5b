/*
 * Binds the start page's featured block rows on top of a FeaturedItemAdapter for the collection,
 * and sets each featured row's top margin from its position.
 */
package app.ui.startpage

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import app.databinding.RelativeRecyclerBinding
import app.di.AppDimens
import app.di.LayoutIds
import app.ui.binding.ConfigProvider
import com.bradatra.android.mamo.ui.contentlist.featured.FeaturedItemAdapter
import app.ui.block.BaseBlockAdapter
import ui.startpage.StartPageRowViewHolder

class StartPageFeaturedAdapter(
    collectionBlockInterface: BlockInterface.CollectionBlockInterface,
    dataManager: DataManager
) : BaseBlockAdapter(FeaturedItemAdapter(collectionBlockInterface), dataManager) {

    override fun bindViewHolder(viewHolder: StartPageRowViewHolder, position: Int) {
        super.bindViewHolder(viewHolder, position)
        if (viewHolder is FeaturedViewHolder) {
            viewHolder.applyTopMargin()
            // Row 0 gets start_page_featured_top_item_margin and later rows get
            // start_page_featured_top_margin, replacing what applyTopMargin just set. Both
            // branches set it because a recycled holder keeps the margin from its previous row.
            if (position == 0) {
                (viewHolder.layoutRoot.layoutParams as RecyclerView.LayoutParams)
                    .topMargin = viewHolder.layoutRoot.resources.getDimensionPixelSize(AppDimens.start_page_featured_top_item_margin)
            } else {
                (viewHolder.layoutRoot.layoutParams as RecyclerView.LayoutParams)
                    .topMargin = viewHolder.layoutRoot.resources.getDimensionPixelSize(AppDimens.start_page_featured_top_margin)
            }
        }
        // Runs for every holder type, not only featured ones, and is skipped when loadingView is
        // null.
        viewHolder.loadingView?.setBackgroundColor(ConfigProvider.getPartnerTheme(viewHolder.itemView.context).primaryColor)
    }

    override fun getLayoutResId() = LayoutIds.row_start_page_feature

    class FeaturedViewHolder(itemView: RelativeRecyclerBinding) : StartPageRowViewHolder(itemView) {
        val layoutRoot = itemView.rootLayout
    }

    /**
     * Declared inside the adapter, so it can only be called from within it.
     */
    fun FeaturedViewHolder.applyTopMargin() {
        (layoutRoot.layoutParams as RecyclerView.LayoutParams)
            .topMargin = layoutRoot.resources.getDimensionPixelSize(AppDimens.start_page_featured_top_item_margin)
    }
}
