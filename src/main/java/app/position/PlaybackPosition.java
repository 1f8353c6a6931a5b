/*
 * Groups the position contract that the analytics read.
 */
package app.position;

import heartbeat.HeartbeatSender;

/**
 * Where playback stands, as the analytics report it.
 */
public interface PlaybackPosition {

    /** The heartbeat reports the adjusted position as the play timestamp. */
    interface Provider extends HeartbeatSender.PlaybackPositionProvider {
        /** The playback position in milliseconds, relative to the start of the current window. */
        long getAdjustedPosition();

        /**
         * getPosition forwards to getAdjustedPosition, so implementers supply only the adjusted
         * value and HeartbeatSender gets it through its own interface.
         */
        @Override
        default long getPosition() {
            return getAdjustedPosition();
        }
    }
}
