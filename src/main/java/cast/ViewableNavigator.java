/*
 * Decides how a chosen viewable gets played. openViewable maps the viewable to playback metadata
 * and stops when the mapping yields null. Channels go through launchViewable with properties built
 * for the channel, and other viewables start the player directly. launchViewable hands the
 * viewable to the activity's cast path when picture-in-picture is supported or a cast connection
 * is stored; otherwise it maps again and starts the player.
 */
package cast;

import app.details.DetailsMapper;
import app.details.PlaybackMetadata;

import app.ui.util.AppContextKt;

import playback.ViewableType;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import player2.PlayerProperties;

public final class ViewableNavigator {
    /**
     * Channels go through launchViewable. Other viewables start the player directly, with str as
     * the third PlayerProperties value.
     */
    public void openViewable(CastBaseActivity castBaseActivity, ViewableInterface viewableInterface, String str) {
        DetailsMapper detailsMapper = DetailsMapper.INSTANCE;
        // The mask 4 with null leaves the third argument at its default. A null result means
        // nothing is launched.
        PlaybackMetadata mapPlaybackMetadata = DetailsMapper.mapViewable$default(detailsMapper, castBaseActivity,
                viewableInterface, null, 4, null);
        if (mapPlaybackMetadata != null) {
            // The instanceof test looks at the viewable itself, while the choice of type below
            // reads the type of the mapped metadata.
            if (viewableInterface instanceof ViewableInterface.Channel) {
                // A live channel keeps its own viewable type, and any other channel plays as
                // BROADCAST. The mask 28 defaults the last three properties.
                launchViewable(castBaseActivity, viewableInterface,
                        mapPlaybackMetadata.getType() == ViewableType.LIVE_CHANNEL
                                ? new PlayerProperties(
                                        ViewableType.Companion.fromViewable(viewableInterface),
                                        viewableInterface.getBradatraId(), null, null, null, 28, null)
                                : new PlayerProperties(ViewableType.BROADCAST, viewableInterface.getBradatraId(), null,
                                        null, null, 28, null));
                return;
            }
            // The raw viewableId may be null when it is handed to the player. Only the
            // PlayerProperties copy falls back to an empty string.
            String viewableId = mapPlaybackMetadata.getViewableId();
            String viewableId2 = mapPlaybackMetadata.getViewableId();
            if (viewableId2 == null) {
                viewableId2 = "";
            }
            // The mask 24 defaults only the last two properties, so str stays as the third, unlike
            // the channel path, where 28 also defaults it.
            AppContextKt.startPlayerFromActivity(castBaseActivity, castBaseActivity, viewableId,
                    new PlayerProperties(mapPlaybackMetadata.getType(), viewableId2, str, null, null, 24, null),
                    viewableInterface.getTypeName());
        }
    }

    /**
     * openViewable calls this for channels. It maps the viewable itself because the cast and
     * picture-in-picture branch needs no metadata.
     */
    public final void launchViewable(CastBaseActivity castBaseActivity, ViewableInterface viewableInterface,
            PlayerProperties playerProperties) {
        // With picture-in-picture support or an active cast connection, the activity handles the
        // viewable itself instead of starting the player.
        if (castBaseActivity.isPipSupported()
                || SharedPreferencesHelper.INSTANCE.isCastConnected(castBaseActivity)) {
            castBaseActivity.castViewable(viewableInterface, playerProperties);
            return;
        }
        DetailsMapper detailsMapper = DetailsMapper.INSTANCE;
        PlaybackMetadata mapPlaybackMetadata = DetailsMapper.mapViewable$default(detailsMapper, castBaseActivity,
                viewableInterface, null, 4, null);
        // Here the mapped viewable id, null included, goes to the player together with the
        // caller's properties as they came.
        if (mapPlaybackMetadata != null) {
            AppContextKt.startPlayerFromActivity(castBaseActivity, castBaseActivity, mapPlaybackMetadata.getViewableId(),
                    playerProperties, viewableInterface.getTypeName());
        }
    }
}
