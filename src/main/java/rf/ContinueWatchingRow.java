/*
 * Start-page row of a collection block. The block is wrapped in a CollectionBlockInfo with the VOD
 * action type, then handed with the data manager to CardSeeAllHolder, which handles the row from
 * there.
 */
package rf;

import browse.vod.CollectionBlockInfo;
import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;
import ui.cards.CardSeeAllHolder;

/**
 * Start-page row of what the user started watching: poster cards that open the details page, and
 * a "see all" card that opens the whole collection.
 */
public final class ContinueWatchingRow extends CardSeeAllHolder {

    public ContinueWatchingRow(BlockInterface.CollectionBlockInterface collectionBlockInterface, DataManager dataManager) {
        super(new CollectionBlockInfo(CollectionBlockInfo.ActionType.VOD, collectionBlockInterface), dataManager);
    }
}
