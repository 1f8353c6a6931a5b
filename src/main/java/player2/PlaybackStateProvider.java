/*
 * Lets a component read the current playback metadata without knowing its source.
 */
package player2;

import app.details.PlaybackMetadata;

public interface PlaybackStateProvider {
    PlaybackMetadata getPlaybackState();
}
