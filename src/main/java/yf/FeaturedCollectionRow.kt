/*
 * Passes the block and the play callback to a LongViewItemAdapter and hands that adapter to
 * BaseBlockAdapter; only the layout is overridden.
 */
package yf

import app.di.LayoutIds
import app.ui.block.BaseBlockAdapter
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.ui.contentlist.longview.LongViewItemAdapter

/**
 * The poster-featured row at the top of a phone's start page: the collection's items as long
 * posters, each with a play button.
 */
class FeaturedCollectionRow(
    collectionBlockInterface: BlockInterface.CollectionBlockInterface,
    dataManager: DataManager,
    onPlayButtonClicked: (ViewableInterface, String) -> Unit
) : BaseBlockAdapter(LongViewItemAdapter(collectionBlockInterface, onPlayButtonClicked), dataManager) {

    /**
     * The play callback reaches only the items adapter; the row adds no click handling of its own.
     */
    override fun getLayoutResId(): Int = LayoutIds.row_start_page_feature_longview
}
