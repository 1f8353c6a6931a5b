package app.playback;

/**
 * Posted on the event bus when the player controls go from hidden to shown.
 */
public final class ControlsShownEvent {
}
