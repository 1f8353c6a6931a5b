/*
 * Extension functions on PlayerControl. They derive ad-tracking times from the underlying Media3
 * player and test seek targets against a seek window.
 */
package player.extensions

import androidx.media3.common.C
import androidx.media3.common.Timeline
import player.control.PlayerControl
import kotlin.math.roundToInt

/**
 * The wall-clock position of a live stream in ms: the start of the current timeline window plus
 * the position in it. Live ad tracking counts its seconds on this clock; without a window start
 * it is the plain position.
 */
fun PlayerControl.getAdPlaybackPosition(): Long {
    val exoPlayer = getPlayer()
    val timeline = exoPlayer.currentTimeline
    // An empty timeline has no window to read, so getWindow is never called on it.
    if (timeline.isEmpty) return getCurrentPosition()
    val windowStartTimeMs = timeline.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window()).windowStartTimeMs
    // For example, a window starting at 10,000 ms with position 2,500 ms gives 12,500. A start of
    // TIME_UNSET gives 2,500.
    return if (windowStartTimeMs == C.TIME_UNSET) getCurrentPosition() else windowStartTimeMs + getCurrentPosition()
}

/** The whole second the ad beacons are tracked at: on the live clock for a dynamic window, else the position. */
fun PlayerControl.getProgramUuid(): Int =
    if (getSeekWindow()?.isDynamic() == true) (getAdPlaybackPosition() / 1000.0).roundToInt()
    else (getCurrentPosition() / 1000.0).roundToInt()

/** Whether a seek target lies inside the window, from its start (0) to its duration. */
fun PlayerControl.SeekWindow.isRangeSeekable(position: Long): Boolean =
    position in 0..getWindowDuration()
