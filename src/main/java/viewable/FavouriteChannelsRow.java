package viewable;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;

import app.databinding.AuthListBinding;
import app.di.LayoutIds;
import app.upcoming.UpcomingBroadcastsAdapter;
import ui.startpage.BlockAction;

/**
 * Start-page row of the user's favourite channels, each with what it airs now and next. The page
 * refreshes it when the favourites may have changed.
 */
public final class FavouriteChannelsRow extends BlockAction {

    public FavouriteChannelsRow(BlockInterface.CollectionBlockInterface collectionBlockInterface, DataManager dataManager) {
        super(new UpcomingBroadcastsAdapter(collectionBlockInterface), dataManager);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.row_start_page_item_favourites;
    }

    /** The holder of the favourites row. */
    public static class ViewHolder extends BlockAction.ViewHolder {

        public ViewHolder(AuthListBinding binding) {
            super((ViewDataBinding) binding);
        }
    }
}
