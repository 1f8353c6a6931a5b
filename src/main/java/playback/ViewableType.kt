/*
 * Maps a viewable to the kind of playback the player uses. fromViewable decides from the
 * viewable's type and from the kind of its playable, and keeps no state.
 */
package playback

import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ViewableInterface
import app.ui.util.PlayableKinds

/**
 * What kind of thing the player is asked to play: a broadcast or a live event, an on-demand video,
 * a show (played through its episodes) or a live channel.
 */
enum class ViewableType {
    BROADCAST,
    VOD,
    SHOW,
    LIVE_CHANNEL;

    /**
     * The first matching branch wins. A video with no default playable gets BROADCAST, because its
     * null kind never equals VOD. Any other viewable falls back to VOD.
     */
    companion object {
        /** A channel plays live when it is a live channel, otherwise as its broadcast. */
        fun fromViewable(viewable: ViewableInterface): ViewableType = when (viewable) {
            is ViewableInterface.Channel ->
                if (PlayableKinds.getChannelPlayableKind(viewable) == PlayableKind.LIVE) LIVE_CHANNEL else BROADCAST
            is ViewableInterface.Show -> SHOW
            is ViewableInterface.VideoViewable ->
                if (viewable.defaultPlayable?.kind == PlayableKind.VOD) VOD else BROADCAST
            else -> VOD
        }
    }
}
