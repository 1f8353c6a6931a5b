package events

/** Bus event asking the player to start the current item again at a position (seconds). */
data class RestartPlaybackEvent(val restartPlayback: Boolean, val position: Int)
