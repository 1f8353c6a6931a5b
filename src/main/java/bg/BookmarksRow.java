package bg;

import android.content.Context;

import browse.vod.CollectionBlockInfo;
import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;
import ui.cards.CardSeeAllHolder;

/**
 * Start-page row of the user's bookmarks: poster cards that open the details page, and a "see all"
 * card that opens the whole collection.
 */
public final class BookmarksRow extends CardSeeAllHolder {

    public BookmarksRow(BlockInterface.CollectionBlockInterface collectionBlockInterface, DataManager dataManager) {
        super(new CollectionBlockInfo(CollectionBlockInfo.ActionType.VOD, collectionBlockInterface), dataManager);
    }

    /** The header's "see all" opens the same list as the row's "see all" card. */
    @Override
    public void openCollection(Context context, String collectionId, String collectionTitle) {
        ((CollectionBlockInfo) adapter).onItemClicked(context, collectionId, collectionTitle);
    }
}
