// Stand-in for the player-monitoring SDK, which no registry serves: the handle of one monitored player; it records, in order, the calls it is given and sends nothing.
package app.player2

import analytics.AnalyticsEvent
import android.view.View
import androidx.media3.common.Player
import display.Orientation

class PlayerUiHandle(
    private val player: Player,
    private val envKey: String,
    private val event: AnalyticsEvent,
    private val playerView: View?
) {
    private val events = mutableListOf<String>()

    fun enableDebug(enable: Boolean, verbose: Boolean) {
        record("enableDebug $enable $verbose")
    }

    fun onOrientationChanged(orientation: Orientation) {
        record("orientation $orientation")
    }

    fun release() {
        record("release")
    }

    @Synchronized
    private fun record(name: String) {
        events.add(name)
    }
}
