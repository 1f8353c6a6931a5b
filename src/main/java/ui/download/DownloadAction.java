package ui.download;

import android.content.Context;
import android.content.Intent;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity;

import analytics.tracking.StartPageTracker;

import browse.vod.CollectionBlockInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ui.startpage.BlockAction;

/**
 * Block action that opens the downloads list,
 * or the login screen when there is no session.
 */
public final class DownloadAction extends BlockAction {

    /**
     * Constructor for the Download Action
     *
     * @param collectionBlockInterface the collection block interface to be able to get block.
     * @param dataManager data manager passed on to the block action.
     */
    public DownloadAction(@NotNull final BlockInterface.CollectionBlockInterface collectionBlockInterface, @NotNull final DataManager dataManager) {
        // The block info is tagged DOWNLOAD so the base action knows this block leads to
        // downloads; both arguments are null-checked before the superclass receives them.
        super(new CollectionBlockInfo(CollectionBlockInfo.ActionType.DOWNLOAD, checkParameter(collectionBlockInterface, "collectionBlockInterface")), checkParameter(dataManager, "dataManager"));
    }

    /**
     * Checks the value for null and hands it back, so the check can run inside the super call,
     * which must be the first statement.
     */
    private static <T> T  checkParameter(final T t, final String parameterName){
        Intrinsics.checkNotNullParameter(t, parameterName);
        return t;
    }

    @Override
    public void openDownloadsOrLogin(@NotNull final Context context, @NotNull final String id, @NotNull final String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        final Intent intent;
        // Any stored session counts as signed in; without one the user goes to login and nothing
        // is tracked.
        if (SharedPreferencesHelper.INSTANCE.getSession(context) != null) {
            // The "see all" event is recorded only for signed-in users, before the downloads list
            // opens.
            StartPageTracker.INSTANCE.seeAll(getBlock().getTypeName(), getBlock().getBradatraId());
            intent = new Intent(context, DownloadsListActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

}
