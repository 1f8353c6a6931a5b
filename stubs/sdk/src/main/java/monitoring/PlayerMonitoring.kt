// Stand-in for the player-monitoring SDK, which no registry serves: attaching it to a player only records the player, key, event data and view it is given, and measures nothing.
package monitoring

import analytics.AnalyticsEvent
import android.content.Context
import android.view.View
import androidx.media3.common.Player
import app.player2.PlayerUiHandle

/** Starts monitoring this player under the given environment key; the handle controls and ends it. */
fun Player.monitorPlayer(context: Context, envKey: String, event: AnalyticsEvent, playerView: View?): PlayerUiHandle {
    return PlayerUiHandle(this, envKey, event, playerView)
}
