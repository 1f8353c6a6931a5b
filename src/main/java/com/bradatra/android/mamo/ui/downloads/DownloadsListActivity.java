/*
 * Lists downloads and, when an item is picked, hands it to the player, a show's own download list
 * or a details screen. The player is started through a result launcher that is registered when the
 * activity is constructed. When the player returns with RESULT_OK (-1), the callback calls
 * reloadDownloads.
 */
package com.bradatra.android.mamo.ui.downloads;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.downloads.ui.downloaderList.BaseDownloaderListActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import app.details.DetailsMapper;
import app.details.PlaybackMetadata;

import kotlin.jvm.internal.Intrinsics;

import player2.PlayerProperties;

import app.ui.util.AppContextKt;

public final class DownloadsListActivity extends BaseDownloaderListActivity {
    /**
     * Set once in the constructor. androidx requires launchers to be registered before the
     * activity reaches STARTED, which is why this is not created lazily.
     */
    public final ActivityResultLauncher resultLauncher;

    /**
     * Takes the activity as a parameter because the launcher callback passes it in. Only RESULT_OK
     * (-1) triggers a reload; any other code, such as RESULT_CANCELED (0), leaves the list
     * untouched.
     */
    public static final void onDownloadResult(DownloadsListActivity downloadsListActivity, ActivityResult downloadResult) {
        Intrinsics.checkNotNullParameter(downloadsListActivity, "this$0");
        if (downloadResult.getResultCode() == -1) {
            downloadsListActivity.reloadDownloads();
        }
    }

    @Override
    public void openDownloadedAsset(ViewableInterface viewable, String playableId, boolean isDownloaded) {
        Intrinsics.checkNotNullParameter(viewable, "viewable");
        Intrinsics.checkNotNullParameter(playableId, "playableId");
        // Entries that are not downloaded do nothing, and neither do entries whose metadata maps
        // to null.
        if (isDownloaded) {
            PlaybackMetadata playbackMetadata = DetailsMapper.mapViewable(this, viewable);
            if (playbackMetadata != null) {
                // The downloaded item plays on its own: no collection and no linked viewables.
                PlayerProperties properties = new PlayerProperties(playbackMetadata.getType(), playbackMetadata.getViewableId(), playableId, null, null);
                // Goes through resultLauncher so that the player's result arrives at
                // onDownloadResult.
                AppContextKt.launchPlayer(this, playbackMetadata.getTitle(), properties, this.resultLauncher, viewable.getTypeName());
            }
        }
    }

    @Override
    public void openShow(ViewableInterface viewable) {
        Intrinsics.checkNotNullParameter(viewable, "viewable");
        // Starts a new instance of this same activity, with the show's id under the "key.show.id"
        // extra.
        Intent intent = new Intent(this, DownloadsListActivity.class);
        intent.putExtra("key.show.id", viewable.getBradatraId());
        startActivity(intent);
    }

    @Override
    public void openDetails(String viewableId) {
        Intrinsics.checkNotNullParameter(viewableId, "viewableId");
        Intent intent = ViewableViewActivity.createIntent(this, viewableId, null, null);
        startActivity(intent);
    }

    public DownloadsListActivity() {
        super();
        // The lambda captures this, so a result that arrives later reaches the instance that
        // registered it.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onDownloadResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.resultLauncher = launcher;
    }
}
