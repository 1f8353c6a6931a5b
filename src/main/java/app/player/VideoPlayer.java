package app.player;

import ai.a_2;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import app.extensions2.LogExtensionsKt;
import app.offline.OfflineMedia;
import app.playlist.PlaylistFetcher;
import app.position.PlaybackPosition;
import app.tracks.TrackSelectionHelper;

import com.bradatra.api.service.preflight.model.PreFlightResponse;

import d2.q0_2;

import j2.r_2;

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

import v1.q_2;
import v1.s_2;

import y1.x_2;

public final class VideoPlayer implements Player.Listener, PlaybackPosition.Provider {

    public static final Companion Companion = new Companion();

    public long bufferStartTime;

    public boolean buffering;

    public boolean reloading;

    public boolean seekPending;

    public boolean playing;

    public float videoAspectRatio;

    public r_2 mediaSource;

    public Listener listener;

    public Timeline timeline;

    public PlaybackEventListener analytics;

    public int audioBitrate;

    public int videoBitrate;

    public final Handler handler;

    public final a_2 playerListener;

    public final String drmCertificate;

    public final boolean secureDecodingEnabled;

    public final x_2 player;

    public String userAgent;

    public float sampleAspectRatio;

    public final FormatEventListener eventListener;

    public final TrackSelectionHelper playerController;

    public VideoPlayer(Context context, m2.m_2 trackSelector, Handler handler, a_2 playerListener, String drmCertificate, boolean secureDecodingEnabled) {
        this.handler = handler;
        this.playerListener = playerListener;
        this.drmCertificate = drmCertificate;
        this.secureDecodingEnabled = secureDecodingEnabled;
        x_2.b_2 builder = new x_2.b_2(context);
        builder.o(trackSelector);
        builder.n(PlayerMediaFactory.INSTANCE.createLoadControl());
        this.player = builder.g();
        this.userAgent = "";
        this.sampleAspectRatio = 1.0F;
        // Bitrates are kept so that later analytics events report the format currently playing.
        this.eventListener = new FormatEventListener(format -> {
            videoBitrate = ((Format) format).t;
            return Unit.INSTANCE;
        }, format -> {
            audioBitrate = ((Format) format).t;
            return Unit.INSTANCE;
        }, playerListener);
        // Both listeners are registered on the player, with playerListener added first.
        player.f(playerListener);
        player.f(this);
        player.K(eventListener);
        this.playerController = new TrackSelectionHelper(trackSelector, player, context, drmCertificate, secureDecodingEnabled);
    }

    @Override
    public void A(s1.d_2 p0) {
        Player.Listener.super.A(p0);
    }

    @Override
    public void C(int p0) {
        Player.Listener.super.C(p0);
    }

    @Override
    public void D(int p0) {
        Player.Listener.super.D(p0);
    }

    @Override
    public void D0(int p0, boolean p1) {
        Player.Listener.super.D0(p0, p1);
    }

    // Position relative to the start of the current timeline window, when it has one
    @Override
    public long getAdjustedPosition() {
        // Read once into a local so the null check and the use see the same timeline.
        Timeline timeline = this.timeline;
        if (timeline != null) {
            TimelineOffset offset = new TimelineOffset(timeline, 0L, 2, null);
            return offset.hasOffset() ? player.getCurrentPosition() - offset.getOffset() : player.getCurrentPosition();
        }
        return player.getCurrentPosition();
    }

    @Override
    public void E0(Player.Commands p0) {
        Player.Listener.super.E0(p0);
    }

    @Override
    public void G0(Player p0, Player.Events p1) {
        Player.Listener.super.G0(p0, p1);
    }

    @Override
    public void I(boolean p0) {
        Player.Listener.super.I(p0);
    }

    @Override
    public void I1(boolean p0) {
        Player.Listener.super.I1(p0);
    }

    @Override
    public void K(int p0) {
        Player.Listener.super.K(p0);
    }

    @Override
    public void O(Tracks p0) {
        Player.Listener.super.O(p0);
    }

    /**
     * Returns width divided by height from the file metadata, for example 1280x720 gives 1.778.
     * Missing, unparsable or non-positive sizes and any exception give 1.0. The retriever is not
     * released when an exception is thrown.
     */
    public final float readAspectRatio(String videoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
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
            return widthValue > 0.0F && heightValue > 0.0F ? widthValue / heightValue : 1.0F;
        } catch (Exception exception) {
            exception.printStackTrace();
            return 1.0F;
        }
    }

    @Override
    public void T(boolean p0) {
        Player.Listener.super.T(p0);
    }

    public final Observable fetchPlayList(String playListUrl) {
        return PlaylistFetcher.INSTANCE.fetchPlaylist(playListUrl).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final Timeline getTimeline() {
        return timeline;
    }

    public final x_2 getPlayer() {
        return player;
    }

    @Override
    public void W0() {
        LogExtensionsKt.logInfo(this, "onRenderedFirstFrame");
    }

    /**
     * The cause's message is used when present. Otherwise the cause's string form is used, which
     * is "null" when there is no cause.
     */
    public final String describeException(Exception exception) {
        StringWriter writer = new StringWriter();
        exception.printStackTrace(new PrintWriter(writer));
        Throwable cause = exception.getCause();
        String message;
        if (cause == null || (message = cause.getMessage()) == null) {
            message = String.valueOf(exception.getCause());
        }
        return message + ", Stacktrace: " + writer;
    }

    @Override
    public void Y(DeviceInfo p0) {
        Player.Listener.super.Y(p0);
    }

    public final TrackSelectionHelper getPlayerController() {
        return playerController;
    }

    @Override
    public void a0(MediaItem p0, int p1) {
        Player.Listener.super.a0(p0, p1);
    }

    /**
     * Reports a buffering period once, on the true-to-false edge. A reload takes priority over a
     * pending seek when both flags are set, and only the flag that was reported is cleared.
     */
    public final void onBufferingChanged(boolean isBuffering) {
        boolean wasBuffering = buffering;
        if (!wasBuffering && isBuffering) {
            // Wall-clock start of the period, so the reported duration is in milliseconds.
            bufferStartTime = System.currentTimeMillis();
            LogExtensionsKt.logInfo(this, "Buffering has started, remember timestamp");
        } else if (wasBuffering && !isBuffering) {
            long took = System.currentTimeMillis() - bufferStartTime;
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
        // Repeated calls with the same value do nothing, because only the edges above act.
        buffering = isBuffering;
    }

    @Override
    public void c(boolean p0) {
        Player.Listener.super.c(p0);
    }

    /**
     * Only the ready state reports start or pause. Start fires when play is requested and playback
     * was not already running, or when a reload is in progress, so a reprepare reports a fresh
     * start even while playing stays true.
     */
    public final void onPlaybackStateChanged(boolean playWhenReady, int state) {
        // 3 is the ready state, 2 the buffering state
        if (state == 3) {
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
        // Must run before onBufferingChanged so the playing flag is current for the next state
        // change. Every state other than 2 ends a running buffer period.
        playing = playWhenReady;
        onBufferingChanged(state == 2);
    }

    @Override
    public void c1(Player.PositionInfo p0, Player.PositionInfo p1, int p2) {
        Player.Listener.super.c1(p0, p1, p2);
    }

    @Override
    public void d0(int p0) {
        Player.Listener.super.d0(p0);
    }

    @Override
    public void e0(TrackSelectionParameters p0) {
        Player.Listener.super.e0(p0);
    }

    /**
     * Listeners are notified only when the ratio really changes.
     */
    public final void applySampleAspectRatio(String header) {
        float ratio = parseSarRatio(header);
        if (sampleAspectRatio != ratio) {
            sampleAspectRatio = ratio;
            notifyAspectRatioChanged();
        }
    }

    @Override
    public void g0(Timeline timeline, int reason) {
        // Empty timelines are kept as null, so getAdjustedPosition falls back to the raw position.
        // The listener still receives the timeline as given, even when it is empty.
        this.timeline = timeline.u() > 0 ? timeline : null;
        Listener listener = this.listener;
        if (listener != null) {
            listener.onTimelineChanged(timeline, reason);
        }
    }

    public final void prepareOfflineSource(String mediaPath, d2.h_2 drmSessionManager) {
        mediaSource = PlayerMediaFactory.INSTANCE.createOfflineMediaSource(mediaPath, drmSessionManager);
    }

    @Override
    public void h1(boolean p0, int p1) {
        Player.Listener.super.h1(p0, p1);
    }

    /**
     * Resets both ratios so values from the previous stream do not carry over. Creates fresh
     * analytics for this asset. Playback does not start until reprepare.
     */
    public final void loadStreamSource(String playListUrl, String assetId, d2.h_2 drmSessionManager) {
        sampleAspectRatio = 1.0F;
        videoAspectRatio = 0.0F;
        mediaSource = PlayerMediaFactory.INSTANCE.createStreamingSource(playListUrl, userAgent, handler, playerListener, header -> {
            applySampleAspectRatio((String) header);
            return Unit.INSTANCE;
        }, drmSessionManager);
        analytics = new StreamAnalytics(assetId, playListUrl);
    }

    /**
     * The listener is told first, so it hears about the error even when no analytics is set, for
     * example on an offline player.
     */
    @Override
    public void j1(PlaybackException error) {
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
        // When there is no message, the error's own string from e() is used in its place.
        if (message == null) {
            message = error.e();
        }
        String type;
        int code;
        // The order of these checks matters: s_2 is tested before q_2, so a more specific cause is
        // matched before a more general one.
        if (cause instanceof ParserException) {
            type = "ParserException";
            code = 7;
        } else if (cause instanceof s_2) {
            type = "InvalidResponseCodeException";
            // HTTP 412 is reported with its own code
            code = ((s_2) cause).d == 412 ? 3 : 5;
        } else if (cause instanceof q_2) {
            type = "HttpDataSourceException";
            code = 7;
        } else if (cause instanceof d2.n_2.a_2 || cause instanceof q0_2
                || cause instanceof MediaCodec.CryptoException) {
            type = "DrmSessionException";
            code = 4;
        } else {
            type = error.e();
            code = error.a;
        }
        analytics.onPlaybackError(videoBitrate, audioBitrate, position, type, message, code, describeException(error));
    }

    @Override
    public void l(Metadata p0) {
        Player.Listener.super.l(p0);
    }

    /**
     * Expects "a:b", for example "4:3" gives 1.333. Any other count of parts gives 0. A part that
     * is not a number makes parseFloat throw, and nothing here catches it.
     */
    public final float parseSarRatio(String header) {
        LogExtensionsKt.logInfo(this, "parseSarHeader: " + header);
        Iterable parts = (Iterable) kotlin.text.StringsKt.split(header, new String[]{":"}, false, 0);
        ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            values.add(Float.parseFloat(part));
        }
        return values.size() == 2 ? ((Number) values.get(0)).floatValue() / ((Number) values.get(1)).floatValue() : 0.0F;
    }

    /**
     * Sets reloading before preparing, so the next buffer end and ready state are reported as a
     * reload. Without a source, only q() is called.
     */
    public final void reprepare() {
        reloading = true;
        r_2 mediaSource = this.mediaSource;
        if (mediaSource != null) {
            player.y(mediaSource);
        }
        player.q();
    }

    @Override
    public void n(boolean playWhenReady, int state) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        onPlaybackStateChanged(playWhenReady, state);
    }

    @Override
    public void o0(boolean p0) {
        Player.Listener.super.o0(p0);
    }

    /**
     * Builds a new DRM session from the preflight, then reloads and applies playWhenReady after
     * the source is prepared.
     */
    public final void loadFromPreFlight(PreFlightResponse preFlightResponse, String playListUrl, String assetId, boolean playWhenReady,
            String clientSecret, String userAgent) {
        String license = preFlightResponse.getLicense();
        loadStreamSource(playListUrl, assetId, PlayerMediaFactory.INSTANCE.createDrmSessionManager(preFlightResponse, clientSecret, userAgent, license));
        reprepare();
        player.H(playWhenReady);
    }

    /**
     * Nothing is posted until a video ratio is known. loadStreamSource resets it to 0, so a header
     * that arrives before the first frame size is only stored.
     */
    public final void notifyAspectRatioChanged() {
        if (videoAspectRatio > 0.0F) {
            // The listener is called on the handler's thread. The product is read when the task
            // runs, not when it is posted.
            handler.post(() -> {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onAspectRatioChanged(sampleAspectRatio * videoAspectRatio);
                }
            });
        }
    }

    @Override
    public void r(List p0) {
        Player.Listener.super.r(p0);
    }

    @Override
    public void r0(androidx.media3.common.MediaMetadata p0) {
        Player.Listener.super.r0(p0);
    }

    @Override
    public void r1(int p0, int p1) {
        Player.Listener.super.r1(p0, p1);
    }

    /**
     * Posts only when the sample ratio is positive, so a header that parsed to 0 suppresses
     * updates. The ratio captured here is used, together with the sample ratio current when the
     * task runs.
     */
    public final void applyVideoAspectRatio(float ratio) {
        videoAspectRatio = ratio;
        if (sampleAspectRatio > 0.0F) {
            handler.post(() -> {
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onAspectRatioChanged(sampleAspectRatio * ratio);
                }
            });
        }
    }

    /**
     * Marks the next buffer end as seek buffering, unless a reload is also pending.
     */
    public final void seekTo(long time) {
        seekPending = true;
        player.r(time);
    }

    @Override
    public void w(VideoSize videoSize) {
        LogExtensionsKt.logInfo(this, "onVideoSizeChanged: [" + videoSize + ".width," + videoSize + ".height]");
        // Float division, for example 1920/1080 gives 1.778. A height of 0 yields infinity or NaN.
        applyVideoAspectRatio((float) videoSize.a / videoSize.b);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void x(PlaybackParameters playbackParameters) {
        Object[] parameters = new Object[]{Float.valueOf(playbackParameters.a), Float.valueOf(playbackParameters.b)};
        String parameterString = String.format("[speed=%.2f, pitch=%.2f]", Arrays.copyOf(parameters, parameters.length));
        LogExtensionsKt.logInfo(this, "playbackParameters " + parameterString);
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void z1(PlaybackException p0) {
        Player.Listener.super.z1(p0);
    }

    public static final class Companion {

        public final VideoPlayer createOffline(Context context, OfflineMedia offlineMedia, Handler handler, String drmCertificate, boolean secureDecodingEnabled) {
            OfflineTrackSelector trackSelector = new OfflineTrackSelector(context, offlineMedia.getTrackIndex(), drmCertificate, secureDecodingEnabled);
            a_2 playerListener = new a_2(trackSelector);
            String licensePath = offlineMedia.getLicensePath();
            d2.h_2 drmSessionManager = null;
            // A DRM session is created only when the license file exists. Without one, no offline
            // source is prepared.
            if (licensePath != null && new File(offlineMedia.getLicensePath()).exists()) {
                byte[] keySetId = qk.d_2.a(new File(offlineMedia.getLicensePath()));
                drmSessionManager = PlayerMediaFactory.INSTANCE.createLocalDrmSessionManager(new d2.r0_2(keySetId));
                if (drmSessionManager != null) {
                    // Loads the stored key set into the session before playback uses it.
                    drmSessionManager.G(0, keySetId);
                }
            }
            VideoPlayer player = new VideoPlayer(context, trackSelector, handler, playerListener, drmCertificate, secureDecodingEnabled);
            if (drmSessionManager != null) {
                player.prepareOfflineSource(offlineMedia.getMediaPath(), drmSessionManager);
            }
            // Offline files give no size event up front, so the ratio is read from the file.
            player.applyVideoAspectRatio(player.readAspectRatio(offlineMedia.getMediaPath()));
            return player;
        }

        public final VideoPlayer createStreaming(Context context, Handler handler, PreFlightResponse preFlightResponse, String playListUrl,
                String assetId, String clientSecret, String userAgent, String drmCertificate, boolean secureDecodingEnabled) {
            StreamingTrackSelector trackSelector = new StreamingTrackSelector(context, new m2.a_2.b_2());
            a_2 playerListener = new a_2(trackSelector);
            String license = preFlightResponse.getLicense();
            d2.h_2 drmSessionManager = PlayerMediaFactory.INSTANCE.createDrmSessionManager(preFlightResponse, clientSecret, userAgent, license);
            VideoPlayer player = new VideoPlayer(context, trackSelector, handler, playerListener, drmCertificate, secureDecodingEnabled);
            // Must be set before loadStreamSource, which reads userAgent when building the source.
            player.setUserAgent(userAgent);
            player.loadStreamSource(playListUrl, assetId, drmSessionManager);
            return player;
        }

        public Companion() {}
    }

    public interface Listener {
        void onPlayerError(Exception error);

        void onAspectRatioChanged(float ratio);

        void onTimelineChanged(Timeline timeline, int reason);

        void onPlayerStateChanged(boolean playWhenReady, int state);
    }
}
