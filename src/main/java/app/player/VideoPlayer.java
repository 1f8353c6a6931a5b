/*
 * Wraps an ExoPlayer and turns its callbacks into aspect-ratio, timeline, error and state
 * notifications for a Listener, and into buffering, playback and error events for a
 * PlaybackEventListener. The Companion builds instances for stored media, with the offline track
 * selector and a DRM session manager fed from a license file. It also builds them for streaming,
 * with a DRM session manager made from a preflight response. Load methods only assign mediaSource;
 * reprepare hands it to the player and prepares it. The seekTo and reprepare methods set flags
 * that the next end of buffering reads to classify its event, and the displayed aspect ratio is
 * the product of a header's sample ratio and the video's width-to-height ratio.
 */
package app.player;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import ai.EventLogger;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import app.extensions2.LogExtensionsKt;
import app.offline.OfflineMedia;
import app.hls.ManifestLoader;
import app.position.PlaybackPosition;
import app.tracks.TrackSelectionHelper;

import com.bradatra.api.service.preflight.model.PreFlightResponse;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import player.analytics.FormatEventListener;
import player.analytics.StreamAnalytics;
import player.control.PlaybackEventListener;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.Timeline;
import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Format;

import rx.Observable;

import kotlin.io.FilesKt;

public final class VideoPlayer implements Player.Listener, PlaybackPosition.Provider {

    public static final Companion Companion = new Companion();

    /**
     * Wall-clock milliseconds at which the current buffering period began; read when buffering
     * ends to compute its duration.
     */
    public long bufferStartTime;

    /**
     * Buffering state from the previous call to onBufferingChanged, used to detect start and end
     * transitions.
     */
    public boolean buffering;

    /**
     * Set by reprepare and cleared when the following buffering ends, so that period is reported
     * as a reload and playback start is reported again.
     */
    public boolean reloading;

    /**
     * Set by seekTo and cleared when a buffering period ends without reloading being set.
     */
    public boolean seekPending;

    /**
     * Last playWhenReady seen, used to report only changes between playing and paused.
     */
    public boolean playing;

    /**
     * Width divided by height of the video; 0 until a size is known, which holds back aspect-ratio
     * notifications from notifyAspectRatioChanged.
     */
    public float videoAspectRatio;

    public MediaSource mediaSource;

    public Listener listener;

    public Timeline timeline;

    public PlaybackEventListener analytics;

    /**
     * This and videoBitrate are updated by the FormatEventListener callbacks and attached to every
     * analytics event.
     */
    public int audioBitrate;

    public int videoBitrate;

    public final Handler handler;

    public final EventLogger playerListener;

    public final String drmCertificate;

    public final boolean secureDecodingEnabled;

    public final ExoPlayer player;

    public String userAgent;

    /**
     * Ratio parsed from a stream header, 1 by default; 0 when the header has no two parts, which
     * holds back notifications from applyVideoAspectRatio.
     */
    public float sampleAspectRatio;

    public final FormatEventListener eventListener;

    public final TrackSelectionHelper playerController;

    public VideoPlayer(Context context, DefaultTrackSelector trackSelector, Handler handler, EventLogger playerListener, String drmCertificate, boolean secureDecodingEnabled) {
        this.handler = handler;
        this.playerListener = playerListener;
        this.drmCertificate = drmCertificate;
        this.secureDecodingEnabled = secureDecodingEnabled;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        builder.setTrackSelector(trackSelector);
        builder.setLoadControl(PlayerMediaFactory.INSTANCE.createLoadControl());
        this.player = builder.build();
        this.userAgent = "";
        this.sampleAspectRatio = 1.0F;
        // The first callback receives video formats and the second audio formats; each keeps only
        // the bitrate.
        this.eventListener = new FormatEventListener(format -> {
            videoBitrate = ((Format) format).bitrate;
            return Unit.INSTANCE;
        }, format -> {
            audioBitrate = ((Format) format).bitrate;
            return Unit.INSTANCE;
        }, playerListener);
        player.addListener(playerListener);
        player.addListener(this);
        player.addAnalyticsListener(eventListener);
        // Built last because it needs the finished player.
        this.playerController = new TrackSelectionHelper(trackSelector, player, context, drmCertificate, secureDecodingEnabled);
    }

    /**
     * Like the other bodiless-looking overrides here, this only forwards to the interface's empty
     * default.
     */
    @Override
    public void onCues(androidx.media3.common.text.CueGroup p0) {
        Player.Listener.super.onCues(p0);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int p0) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(p0);
    }

    @Override
    public void onRepeatModeChanged(int p0) {
        Player.Listener.super.onRepeatModeChanged(p0);
    }

    @Override
    public void onDeviceVolumeChanged(int p0, boolean p1) {
        Player.Listener.super.onDeviceVolumeChanged(p0, p1);
    }

    // Position relative to the start of the current timeline window, when it has one
    @Override
    public long getAdjustedPosition() {
        Timeline timeline = this.timeline;
        if (timeline != null) {
            // Example: a current position of 65000 ms with an offset of 60000 ms reports 5000 ms.
            TimelineOffset offset = new TimelineOffset(timeline, 0L, 2, null);
            return offset.hasOffset() ? player.getCurrentPosition() - offset.getOffset() : player.getCurrentPosition();
        }
        return player.getCurrentPosition();
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands p0) {
        Player.Listener.super.onAvailableCommandsChanged(p0);
    }

    @Override
    public void onEvents(Player p0, Player.Events p1) {
        Player.Listener.super.onEvents(p0, p1);
    }

    @Override
    public void onLoadingChanged(boolean p0) {
        Player.Listener.super.onLoadingChanged(p0);
    }

    @Override
    public void onIsPlayingChanged(boolean p0) {
        Player.Listener.super.onIsPlayingChanged(p0);
    }

    @Override
    public void onPositionDiscontinuity(int p0) {
        Player.Listener.super.onPositionDiscontinuity(p0);
    }

    @Override
    public void onTracksChanged(Tracks p0) {
        Player.Listener.super.onTracksChanged(p0);
    }

    public final float readAspectRatio(String videoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // Width and height arrive as text and are parsed below; a missing or unparsable value
            // becomes 0.
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Float parsedWidth;
            float widthValue;
            if (width != null && (parsedWidth = kotlin.text.StringsKt.toFloatOrNull(width)) != null) {
                widthValue = parsedWidth;
            } else {
                widthValue = 0.0F;
            }
            Float parsedHeight;
            float heightValue;
            if (height != null && (parsedHeight = kotlin.text.StringsKt.toFloatOrNull(height)) != null) {
                heightValue = parsedHeight;
            } else {
                heightValue = 0.0F;
            }
            retriever.release();
            // A 1280 by 720 file gives 1.778; a zero or unknown dimension gives 1.
            return widthValue > 0.0F && heightValue > 0.0F ? widthValue / heightValue : 1.0F;
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure reading the file, such as a bad path, also falls back to a ratio of 1.
            return 1.0F;
        }
    }

    @Override
    public void onIsLoadingChanged(boolean p0) {
        Player.Listener.super.onIsLoadingChanged(p0);
    }

    public final Observable<DashManifest> fetchPlayList(String playListUrl) {
        // Loading runs on the I/O scheduler and results are delivered on the Android main thread.
        return ManifestLoader.instance.loadManifestAsync(playListUrl).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final Timeline getTimeline() {
        return timeline;
    }

    public final ExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void onRenderedFirstFrame() {
        LogExtensionsKt.logInfo(this, "onRenderedFirstFrame");
    }

    public final String describeException(Exception exception) {
        StringWriter writer = new StringWriter();
        exception.printStackTrace(new PrintWriter(writer));
        Throwable cause = exception.getCause();
        String message;
        // With no cause, String.valueOf gives "null"; a cause without a message is rendered by its
        // toString.
        if (cause == null || (message = cause.getMessage()) == null) {
            message = String.valueOf(exception.getCause());
        }
        // The stack trace is that of the outer exception, not of its cause.
        return message + ", Stacktrace: " + writer;
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo p0) {
        Player.Listener.super.onDeviceInfoChanged(p0);
    }

    public final TrackSelectionHelper getPlayerController() {
        return playerController;
    }

    @Override
    public void onMediaItemTransition(MediaItem p0, int p1) {
        Player.Listener.super.onMediaItemTransition(p0, p1);
    }

    /**
     * Acts only on transitions, so repeated calls with the same value do nothing except reassign
     * buffering.
     */
    public final void onBufferingChanged(boolean isBuffering) {
        boolean wasBuffering = buffering;
        if (!wasBuffering && isBuffering) {
            bufferStartTime = System.currentTimeMillis();
            LogExtensionsKt.logInfo(this, "Buffering has started, remember timestamp");
        } else if (wasBuffering && !isBuffering) {
            // Example: buffering from 10000 to 12500 ms reports a duration of 2500.
            long took = System.currentTimeMillis() - bufferStartTime;
            // A reload takes priority: if a seek was also pending, seekPending stays set and the
            // next buffering end is reported as a seek.
            if (reloading) {
                PlaybackEventListener analytics = this.analytics;
                if (analytics != null) {
                    analytics.onReloadBufferingEnded(took, videoBitrate, audioBitrate, getAdjustedPosition());
                }
                reloading = false;
            } else if (seekPending) {
                PlaybackEventListener analytics = this.analytics;
                if (analytics != null) {
                    analytics.onSeekBufferingEnded(took, videoBitrate, audioBitrate, getAdjustedPosition());
                }
                seekPending = false;
            } else {
                PlaybackEventListener analytics = this.analytics;
                if (analytics != null) {
                    analytics.onBufferingEnded(took, videoBitrate, audioBitrate, getAdjustedPosition());
                }
            }
            LogExtensionsKt.logInfo(this, "Buffering has ended, report duration");
        }
        // Stored after the comparison so the next call sees this state as the previous one.
        buffering = isBuffering;
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean p0) {
        Player.Listener.super.onSkipSilenceEnabledChanged(p0);
    }

    public final void onPlaybackStateChanged(boolean playWhenReady, int state) {
        // 3 is the ready state, 2 the buffering state
        if (state == 3) {
            // Playback start is reported again after reprepare even if playWhenReady never
            // changed.
            if (playWhenReady && (!playing || reloading)) {
                PlaybackEventListener analytics = this.analytics;
                if (analytics != null) {
                    analytics.onPlaybackStarted(videoBitrate, audioBitrate, getAdjustedPosition());
                }
            } else if (!playWhenReady && playing) {
                PlaybackEventListener analytics = this.analytics;
                if (analytics != null) {
                    analytics.onPlaybackPaused(videoBitrate, audioBitrate, getAdjustedPosition());
                }
            }
        }
        // Updated after the checks above, which compare against the previous value.
        playing = playWhenReady;
        // Every state other than buffering, including idle and ended, counts as buffering having
        // stopped.
        onBufferingChanged(state == 2);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo p0, Player.PositionInfo p1, int p2) {
        Player.Listener.super.onPositionDiscontinuity(p0, p1, p2);
    }

    @Override
    public void onPlaybackStateChanged(int p0) {
        Player.Listener.super.onPlaybackStateChanged(p0);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters p0) {
        Player.Listener.super.onTrackSelectionParametersChanged(p0);
    }

    public final void applySampleAspectRatio(String header) {
        float ratio = parseSarRatio(header);
        // Notifies only when the parsed ratio differs, so a repeated header causes no repost.
        if (sampleAspectRatio != ratio) {
            sampleAspectRatio = ratio;
            notifyAspectRatioChanged();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // An empty timeline is stored as null so getAdjustedPosition falls back to the raw
        // position, yet the listener still gets the timeline as received.
        this.timeline = timeline.getWindowCount() > 0 ? timeline : null;
        Listener listener = this.listener;
        if (listener != null) {
            listener.onTimelineChanged(timeline, reason);
        }
    }

    public final void prepareOfflineSource(String mediaPath, DefaultDrmSessionManager drmSessionManager) {
        // Only assigns the source; playback needs reprepare to hand it to the player.
        mediaSource = PlayerMediaFactory.INSTANCE.createDashSource(mediaPath, drmSessionManager);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean p0, int p1) {
        Player.Listener.super.onPlayWhenReadyChanged(p0, p1);
    }

    public final void loadStreamSource(String playListUrl, String assetId, DefaultDrmSessionManager drmSessionManager) {
        // Both ratios are reset so no stale aspect ratio is posted before the new stream's video
        // size arrives.
        sampleAspectRatio = 1.0F;
        videoAspectRatio = 0.0F;
        // Each stream header is passed to applySampleAspectRatio as it is read.
        mediaSource = PlayerMediaFactory.INSTANCE.createStreamingSource(playListUrl, userAgent, handler, playerListener, header -> {
            applySampleAspectRatio((String) header);
            return Unit.INSTANCE;
        }, drmSessionManager);
        // A fresh analytics object is created for every stream load.
        analytics = new StreamAnalytics(assetId, playListUrl);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The listener is told first, even when there is no analytics object to report to.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onPlayerError(error);
        }
        PlaybackEventListener analytics = this.analytics;
        if (analytics == null) {
            return;
        }
        Throwable cause = error.getCause();
        long position = getAdjustedPosition();
        String message = error.getMessage();
        if (message == null) {
            message = error.getErrorCodeName();
        }
        String type;
        int code;
        if (cause instanceof ParserException) {
            type = "ParserException";
            code = 7;
        } else if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            type = "InvalidResponseCodeException";
            // HTTP 412 is reported with its own code
            code = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode == 412 ? 3 : 5;
        } else if (cause instanceof HttpDataSource.HttpDataSourceException) {
            type = "HttpDataSourceException";
            code = 7;
        } else if (cause instanceof DrmSession.DrmSessionException || cause instanceof KeysExpiredException
                || cause instanceof MediaCodec.CryptoException) {
            type = "DrmSessionException";
            code = 4;
        } else {
            // Other causes use the player's own error code and its name.
            type = error.getErrorCodeName();
            code = error.errorCode;
        }
        analytics.onPlaybackError(videoBitrate, audioBitrate, position, type, message, code, describeException(error));
    }

    @Override
    public void onMetadata(Metadata p0) {
        Player.Listener.super.onMetadata(p0);
    }

    public final float parseSarRatio(String header) {
        LogExtensionsKt.logInfo(this, "parseSarHeader: " + header);
        // Example: "4:3" yields 1.333. A value without a colon gives one part and returns 0, "1:0"
        // gives positive infinity, and a non-numeric part makes parseFloat throw
        // NumberFormatException.
        Iterable parts = (Iterable) kotlin.text.StringsKt.split(header, new String[]{":"}, false, 0);
        ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            values.add(Float.parseFloat(part));
        }
        return values.size() == 2 ? ((Number) values.get(0)).floatValue() / ((Number) values.get(1)).floatValue() : 0.0F;
    }

    public final void reprepare() {
        // Set before prepare so the buffering and ready states that follow are attributed to the
        // reload.
        reloading = true;
        MediaSource mediaSource = this.mediaSource;
        if (mediaSource != null) {
            player.setMediaSource(mediaSource);
        }
        // Prepare runs even when no source was assigned, using whatever the player already holds.
        player.prepare();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        // The listener sees the raw state first, then the analytics and buffering bookkeeping
        // runs.
        onPlaybackStateChanged(playWhenReady, state);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean p0) {
        Player.Listener.super.onShuffleModeEnabledChanged(p0);
    }

    public final void loadFromPreFlight(PreFlightResponse preFlightResponse, String playListUrl, String assetId, boolean playWhenReady,
            String clientSecret, String userAgent) {
        String license = preFlightResponse.getLicense();
        // The stream must be loaded first so that reprepare hands the new source to the player.
        loadStreamSource(playListUrl, assetId, PlayerMediaFactory.INSTANCE.createDrmSessionManager(preFlightResponse, clientSecret, userAgent, license));
        reprepare();
        player.setPlayWhenReady(playWhenReady);
    }

    public final void notifyAspectRatioChanged() {
        if (videoAspectRatio > 0.0F) {
            // The lambda reads listener and both ratios when the handler runs it, not when it is
            // posted. Example: a sample ratio of 1 and a video ratio of 1.778 report 1.778.
            handler.post(() -> {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onAspectRatioChanged(sampleAspectRatio * videoAspectRatio);
                }
            });
        }
    }

    @Override
    public void onCues(List p0) {
        Player.Listener.super.onCues(p0);
    }

    @Override
    public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata p0) {
        Player.Listener.super.onMediaMetadataChanged(p0);
    }

    @Override
    public void onSurfaceSizeChanged(int p0, int p1) {
        Player.Listener.super.onSurfaceSizeChanged(p0, p1);
    }

    public final void applyVideoAspectRatio(float ratio) {
        // Stored even when the sample ratio is 0, so a later header change can still notify
        // through notifyAspectRatioChanged.
        videoAspectRatio = ratio;
        if (sampleAspectRatio > 0.0F) {
            handler.post(() -> {
                Listener listener = this.listener;
                if (listener != null) {
                    // The video ratio is captured at call time, while sampleAspectRatio is read
                    // when the handler runs.
                    listener.onAspectRatioChanged(sampleAspectRatio * ratio);
                }
            });
        }
    }

    public final void seekTo(long time) {
        // Set before seeking so the buffering the seek causes is reported as seek buffering.
        seekPending = true;
        player.seekTo(time);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        LogExtensionsKt.logInfo(this, "onVideoSizeChanged: [" + videoSize + ".width," + videoSize + ".height]");
        // Float division, for example 1920/1080 gives 1.778. A height of 0 means the size is unknown and is skipped.
        if (videoSize.height > 0) {
            applyVideoAspectRatio((float) videoSize.width / videoSize.height);
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Object[] parameters = new Object[]{Float.valueOf(playbackParameters.speed), Float.valueOf(playbackParameters.pitch)};
        // Example: a speed of 1.5 and a pitch of 1 log "[speed=1.50, pitch=1.00]".
        String parameterString = String.format("[speed=%.2f, pitch=%.2f]", Arrays.copyOf(parameters, parameters.length));
        LogExtensionsKt.logInfo(this, "playbackParameters " + parameterString);
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException p0) {
        Player.Listener.super.onPlayerErrorChanged(p0);
    }

    public static final class Companion {

        public final VideoPlayer createOffline(Context context, OfflineMedia offlineMedia, Handler handler, String drmCertificate, boolean secureDecodingEnabled) {
            // The secureDecodingEnabled flag is passed as the selector's offline flag.
            OfflineTrackSelector trackSelector = new OfflineTrackSelector(context, offlineMedia.getTrackIndex(), drmCertificate, secureDecodingEnabled);
            EventLogger playerListener = new EventLogger(trackSelector);
            String licensePath = offlineMedia.getLicensePath();
            DefaultDrmSessionManager drmSessionManager = null;
            if (licensePath != null && new File(offlineMedia.getLicensePath()).exists()) {
                // The license file's bytes are used as the key set ID for both the local callback
                // and the session manager.
                byte[] keySetId = FilesKt.readBytes(new File(offlineMedia.getLicensePath()));
                drmSessionManager = PlayerMediaFactory.INSTANCE.createLocalDrmSessionManager(new LocalMediaDrmCallback(keySetId));
                if (drmSessionManager != null) {
                    // Mode 0 is DefaultDrmSessionManager's playback mode, which uses the given key
                    // set ID instead of requesting a new license.
                    drmSessionManager.setMode(0, keySetId);
                }
            }
            VideoPlayer player = new VideoPlayer(context, trackSelector, handler, playerListener, drmCertificate, secureDecodingEnabled);
            // Without a license file no media source is assigned.
            if (drmSessionManager != null) {
                player.prepareOfflineSource(offlineMedia.getMediaPath(), drmSessionManager);
            }
            // The ratio read from the file is always above 0 and sampleAspectRatio starts at 1, so
            // an aspect-ratio notification is posted. It reaches a listener set before the handler
            // runs it.
            player.applyVideoAspectRatio(player.readAspectRatio(offlineMedia.getMediaPath()));
            return player;
        }

        public final VideoPlayer createStreaming(Context context, Handler handler, PreFlightResponse preFlightResponse, String playListUrl,
                String assetId, String clientSecret, String userAgent, String drmCertificate, boolean secureDecodingEnabled) {
            TrackSelector trackSelector = new TrackSelector(context, new AdaptiveTrackSelection.Factory());
            EventLogger playerListener = new EventLogger(trackSelector);
            String license = preFlightResponse.getLicense();
            DefaultDrmSessionManager drmSessionManager = PlayerMediaFactory.INSTANCE.createDrmSessionManager(preFlightResponse, clientSecret, userAgent, license);
            VideoPlayer player = new VideoPlayer(context, trackSelector, handler, playerListener, drmCertificate, secureDecodingEnabled);
            // The user agent must be set before loadStreamSource, which passes it to the streaming
            // source.
            player.setUserAgent(userAgent);
            // The source is assigned but not prepared; reprepare must follow before playback.
            player.loadStreamSource(playListUrl, assetId, drmSessionManager);
            return player;
        }

        public Companion() {}
    }

    public interface Listener {
        void onPlayerError(Exception error);

        /**
         * Called on the handler's thread with the sample ratio multiplied by the video's
         * width-to-height ratio.
         */
        void onAspectRatioChanged(float ratio);

        void onTimelineChanged(Timeline timeline, int reason);

        void onPlayerStateChanged(boolean playWhenReady, int state);
    }
}
