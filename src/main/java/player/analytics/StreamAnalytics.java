/*
 * Turns one stream's player events into tracking calls. Each call goes to every PlayerEvents
 * listener of the process tracker, with the stream's playlist URL and asset id. The listener list
 * is read afresh on every event, so a listener added mid-stream hears the later events. Only
 * initialBufferingDone is kept between calls; it decides whether an ordinary buffering is reported
 * as initial or intermediate.
 */
package player.analytics;

import com.bradatra.android.tracking.events.PlayerEvents;

import player.control.PlaybackEventListener;
import tracking.TrackingManager;

/**
 * Reports one stream's playback (play, pause, buffering, errors) to the player-event listeners of
 * the tracking manager. The first buffering of the stream is its initial buffering, later ones
 * are intermediate; a reload buffers the stream from the start again.
 */
public final class StreamAnalytics implements PlaybackEventListener {

    public final String assetId;
    public final String playlistUrl;
    /**
     * Starts false. It is set by the first ordinary or reload buffering end. Seek buffering leaves
     * it alone, so if only seek bufferings have ended so far, the next ordinary buffering is still
     * reported as initial.
     */
    public boolean initialBufferingDone;

    public StreamAnalytics(String assetId, String playlistUrl) {
        this.assetId = assetId;
        this.playlistUrl = playlistUrl;
    }

    @Override
    public void onPlaybackStarted(int videoBitrate, int audioBitrate, long position) {
        for (PlayerEvents listener : TrackingManager.getTracker().playerEventsListeners) {
            listener.playbackPlay(position, playlistUrl, assetId, videoBitrate, audioBitrate);
        }
    }

    @Override
    public void onPlaybackPaused(int videoBitrate, int audioBitrate, long position) {
        for (PlayerEvents listener : TrackingManager.getTracker().playerEventsListeners) {
            listener.playbackPause(position, playlistUrl, assetId, videoBitrate, audioBitrate);
        }
    }

    @Override
    public void onBufferingEnded(long duration, int videoBitrate, int audioBitrate, long position) {
        // The flag is read before it is set, so the first call reports initial and every later one
        // intermediate. For example, ends of 800 and 120 report initial 800, then intermediate
        // 120.
        boolean initial = !initialBufferingDone;
        initialBufferingDone = true;
        for (PlayerEvents listener : TrackingManager.getTracker().playerEventsListeners) {
            if (initial) {
                // The listener takes the duration as an int, so the long is narrowed by the cast.
                listener.playbackBufferingInitial((int) duration, playlistUrl, assetId, videoBitrate, audioBitrate, position);
            } else {
                listener.playbackBufferingIntermediate((int) duration, playlistUrl, assetId, videoBitrate, audioBitrate, position);
            }
        }
    }

    @Override
    public void onReloadBufferingEnded(long duration, int videoBitrate, int audioBitrate, long position) {
        // A reload always reports initial buffering, whatever the flag held, and leaves the flag
        // set. The next ordinary buffering end therefore counts as intermediate.
        initialBufferingDone = true;
        for (PlayerEvents listener : TrackingManager.getTracker().playerEventsListeners) {
            listener.playbackBufferingInitial((int) duration, playlistUrl, assetId, videoBitrate, audioBitrate, position);
        }
    }

    @Override
    public void onSeekBufferingEnded(long duration, int videoBitrate, int audioBitrate, long position) {
        for (PlayerEvents listener : TrackingManager.getTracker().playerEventsListeners) {
            listener.playbackBufferingSeek((int) duration, playlistUrl, assetId, videoBitrate, audioBitrate, position);
        }
    }

    @Override
    public void onPlaybackError(int videoBitrate, int audioBitrate, long position, String errorName, String message,
            int errorCode, String stackTrace) {
        for (PlayerEvents listener : TrackingManager.getTracker().playerEventsListeners) {
            // Sends the error name and code with the stack trace, under the fixed first argument
            // "player".
            listener.playbackError("player", errorName, errorCode, playlistUrl, assetId, stackTrace);
        }
    }

    /* Loads and decoders are not part of the stream's report. */

    @Override
    public void onLoadStarted(long id, int trackType, int trackIndex, long bytes) {
    }

    @Override
    public void onDecoderInit(int trackType, int trackIndex, long id) {
    }

    @Override
    public void onDecoderRelease(int trackType, int trackIndex, long id) {
    }

    @Override
    public void onLoadCompleted(long id, int trackType, int trackIndex, long bytes) {
    }

    @Override
    public void onLoadCanceled(long id, int trackType, int trackIndex, long bytes) {
    }

    @Override
    public void onDownstreamFormatChanged(int trackType, int trackIndex, long id, String mimeType, String codecs, int bitrate,
            String language) {
    }
}
