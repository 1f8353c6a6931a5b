/*
 * Implements both Media3 listener interfaces, so one instance can listen to a player and to a
 * media source. Each overridden callback writes one logcat line under the tag EventLogger: state,
 * play-when-ready and format changes log at debug level, while player and load errors log at error
 * level with their stack trace. Callbacks not overridden keep their interface defaults and log
 * nothing.
 */
package ai;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.io.IOException;

/**
 * Logs the player's state changes and errors and the media source's loads, for debugging.
 */
public final class EventLogger implements Player.Listener, MediaSourceEventListener {

    private static final String TAG = "EventLogger";

    public final MappingTrackSelector trackSelector;

    public EventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Logs the raw Player.STATE_* int, where 1 is idle, 2 buffering, 3 ready and 4 ended.
        Log.d(TAG, "state [" + playbackState + "]");
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // reason is logged as the raw PLAY_WHEN_READY_CHANGE_REASON int, not as a name.
        Log.d(TAG, "playWhenReady [" + playWhenReady + ", " + reason + "]");
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(TAG, "playerFailed [" + error.getErrorCodeName() + "]", error);
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // wasCanceled is not logged, so a cancelled load reads the same as a failed one.
        Log.e(TAG, "loadError [" + loadEventInfo.uri + "]", error);
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // trackType is a raw C.TRACK_TYPE_* int; a null trackFormat prints as "null".
        Log.d(TAG, "downstreamFormat [" + mediaLoadData.trackType + ", " + mediaLoadData.trackFormat + "]");
    }
}
