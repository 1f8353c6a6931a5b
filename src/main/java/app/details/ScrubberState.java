/*
 * Chosen per playback in ContentMetadata; PlaybackMetadata's default uses ENABLED.
 */
package app.details;

/**
 * Whether the player's seek bar can be dragged: ENABLED with seek rights, NO_SCRUBBER without
 * them, DISABLED where seeking does not apply at all.
 */
public enum ScrubberState {
    ENABLED,
    DISABLED,
    NO_SCRUBBER
}
