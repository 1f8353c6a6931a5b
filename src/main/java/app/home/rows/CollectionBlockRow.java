/*
 * Turns a collection block into a start-page row. The constructor hands the block to the base
 * adapter wrapped in an UpcomingBroadcastsAdapter and keeps it for binding. Binding sets the row
 * title from the block and gives the loading view a background built from a loading tile and two
 * margin dimensions.
 */
package app.home.rows;

import android.view.View;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;

import app.ui.block.BaseBlockAdapter;
import app.di.AppDimens;
import app.di.DrawableRes;
import app.di.LayoutIds;
import ui.startpage.StartPageRowViewHolder;
import app.upcoming.UpcomingBroadcastsAdapter;

public final class CollectionBlockRow extends BaseBlockAdapter {

    public final BlockInterface.CollectionBlockInterface block;

    public CollectionBlockRow(BlockInterface.CollectionBlockInterface collectionBlockInterface, DataManager dataManager) {
        super(new UpcomingBroadcastsAdapter(collectionBlockInterface), dataManager);
        block = collectionBlockInterface;
    }

    @Override
    public void bindViewHolder(StartPageRowViewHolder viewHolder, int position) {
        super.bindViewHolder(viewHolder, position);
        // The cast throws ClassCastException if the holder passed in is not a
        // BaseBlockAdapter.ViewHolder.
        BaseBlockAdapter.ViewHolder holder = ((BaseBlockAdapter.ViewHolder) viewHolder);
        holder.getTitleView().setText(block.getTitle());

        View backgroundRefView = holder.getLoadingView();
        // A null loading view is skipped, so no background is built for it.
        if (backgroundRefView != null) {
            backgroundRefView.setBackground(createLoadingBackground(
                    DrawableRes.tile_loading_favourite,
                    AppDimens.base_list_layout_margin,
                    AppDimens.start_item_row_list_elevated_header_margin_top,
                    viewHolder.itemView.getContext()));
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.row_start_page_item_live_channels;
    }
}
