package app.position;

/**
 * Where playback stands, as the analytics report it.
 */
public interface PlaybackPosition {

    interface Provider {
        /** The playback position in milliseconds, relative to the start of the current window. */
        long getAdjustedPosition();
    }
}
