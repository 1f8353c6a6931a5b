package app.playback;

/**
 * Posted on the event bus when the player controls are to be toggled, e.g. from the next-episode
 * overlay.
 */
public final class ControllerToggleEvent {
}
