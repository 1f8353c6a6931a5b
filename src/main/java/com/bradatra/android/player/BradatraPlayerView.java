/*
 * A FrameLayout that hosts video playback: it inflates a layout binding holding a SurfaceView, a
 * subtitle view and an aspect-ratio content frame, and drives a VideoPlayer through the
 * PlayerControl interface. setupForStreaming or setupForOffline must run first. Each resets any
 * previous player, builds a new VideoPlayer, binds its video and subtitle output through
 * initializeView, and calls reprepare. The shared prepared flag gates the query methods, which
 * return -1, false or idle before setup, while pause, play, retry and seekTo call
 * ensureInitialized. Player callbacks pass playback states to registered listeners and to a
 * HeartbeatSender, and pass exceptions to a PlaybackErrorHandler, whose listener relays warnings,
 * fatal errors, retries and resets back out through the Function callbacks.
 */
package com.bradatra.android.player;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.bradatra.api.service.preflight.model.PreFlightResponse;

import player.control.PlayerControl;

import app.services.ServiceLocator;
import core.Logger;

import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import app.extensions2.LogExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import app.offline.OfflineMedia;

import app.player.PlaybackErrorHandler;
import app.player.TimelinePositionTracker;
import app.player.VideoPlayer;

import playerui.BradatraPlayerViewBinding;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.PlaybackException;

import rx.Observable;

import androidx.media3.common.text.CueGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import heartbeat.ApplicationException;
import heartbeat.HeartbeatSender;

import app.tracks.TrackItem;
import app.tracks.TrackSelectionHelper;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Plays several roles at once: the control surface for callers, the VideoPlayer listener, the
 * SurfaceHolder callback for its own surface, and the error listener for the HeartbeatSender it
 * creates.
 */
public final class BradatraPlayerView extends FrameLayout implements PlayerControl, VideoPlayer.Listener, SurfaceHolder.Callback, HeartbeatSender.ErrorListener {
    /**
     * Static holder for isDrmSupported, built through the marker constructor with a null argument.
     */
    public static final Companion Companion = new Companion(null);
    public final String logTag = BradatraPlayerView.class.getSimpleName();
    public String assetId;
    /**
     * Created only in setupForStreaming and started in onPlayerStateChanged once the player is
     * ready and playing. It is stopped by pause, reset, onPlayerError and a new streaming setup.
     * setupForOffline leaves it unchanged.
     */
    public HeartbeatSender playbackController;
    /**
     * Passed by value to the VideoPlayer factory methods, so a later setCertificate call only
     * affects players created after it.
     */
    public String certificate = "L1";
    public BradatraPlayerViewBinding binding;
    public PreFlightResponse preFlightResponse;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view; it is
     * handed to each VideoPlayer the view creates.
     */
    public final Handler handler = new Handler();
    /**
     * Becomes true at the end of initializeView and false when reset releases the player; the
     * getters use it to decide between querying the player and returning a placeholder.
     */
    public boolean prepared;
    /**
     * Holds Function1 callbacks that receive the raw playback-state int; onPlayerStateChanged
     * iterates over a copy, so a callback may remove itself during dispatch.
     */
    public final List playbackStateListeners = new ArrayList();
    public Function0 retryListener;
    /**
     * Unassigned until a setup method runs; every access before that goes through Intrinsics and
     * throws the uninitialized-property exception.
     */
    public VideoPlayer player;
    public boolean protectedContent;
    /**
     * The default is 16/9, about 1.778. setupForStreaming applies it to the content frame only
     * when it is above 0, so a value of 0 or less leaves the frame's ratio to
     * onAspectRatioChanged.
     */
    public float forcedAspectRatio = 16.0f / 9.0f;
    /**
     * Given to the PlaybackErrorHandler in the constructor; it turns the handler's four callbacks
     * into logging plus the public warning, fatal and retry callbacks.
     */
    public final PlaybackErrorHandler.Listener playerListener = new PlaybackErrorHandler.Listener() {
        @Override
        public void onStateError(int errorCode, Throwable throwable) {
            // Non-fatal path: logs the code and throwable, then forwards both to warningListener
            // if one is set.
            Logger.warn(logTag, "onWarning: errorCode: " + errorCode + ", throwable: " + throwable);
            Function2 warning = warningListener;
            if (warning != null) {
                warning.invoke(errorCode, throwable);
            }
        }

        @Override
        public void onError(int errorCode, Throwable throwable) {
            // Fatal path: the same forwarding, but to fatalErrorListener; the player is not
            // touched here.
            Logger.error(logTag, "onFatal, errorCode: " + errorCode + ", throwable: " + throwable);
            Function2 fatal = fatalErrorListener;
            if (fatal != null) {
                fatal.invoke(errorCode, throwable);
            }
        }

        @Override
        public void onRetry() {
            // seekToDefault reprepares the player and sets play-when-ready before retryListener is
            // invoked, so the listener runs after the restart has been requested.
            Logger.info(logTag, "onRetry");
            seekToDefault();
            Function0 r = retryListener;
            if (r != null) {
                r.invoke();
            }
        }

        @Override
        public void onReset() {
            // Restarts the same way as onRetry, through seekToDefault, but does not notify
            // retryListener.
            Logger.info(logTag, "behindLiveWindow");
            seekToDefault();
        }
    };
    public final PlaybackErrorHandler errorHandler;
    public Function2 timelineListener;
    public Function2 fatalErrorListener;
    public Function2 warningListener;

    /**
     * Uses the mask argument 4, which marks defStyle as omitted, so defStyle becomes 0.
     */
    public BradatraPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public BradatraPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The playerListener field initializer runs before this constructor body, so the listener
        // passed here is already non-null.
        this.errorHandler = new PlaybackErrorHandler(context, this.playerListener);
        // Inflating with this view as parent adds the layout's children directly to this
        // FrameLayout.
        BradatraPlayerViewBinding inflate = BradatraPlayerViewBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // Registers for surface lifecycle callbacks; those callbacks only log, and video output is
        // bound separately in initializeView.
        inflate.surfaceView.getHolder().addCallback(this);
    }

    /**
     * Bit 4 of mask marks defStyle as omitted: with mask 4 defStyle becomes 0, and with mask 0 the
     * given value passes through.
     */
    public BradatraPlayerView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Routes the VideoPlayer's listener callbacks (state, errors, timeline, aspect ratio) to this
     * view. It requires player to be assigned.
     */
    public final void addPlayerListener() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.setListener(this);
    }

    /**
     * Lazy setup guard for the control methods: it runs initializeView only while prepared is
     * false, for example after reset.
     */
    public final void ensureInitialized() {
        if (!this.prepared) {
            initializeView();
        }
    }

    /**
     * Wires the current player into the layout in a fixed order: first this view as listener, then
     * the surface, a cue listener and subtitle styling, and finally prepared is set to true. If
     * any step throws, prepared stays false and the next control call tries again.
     */
    public final void initializeView() {
        addPlayerListener();
        VideoPlayer videoPlayer = this.player;
        BradatraPlayerViewBinding subtitleBinding = null;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        Player mediaPlayer = videoPlayer.getPlayer();
        BradatraPlayerViewBinding bradatraPlayerViewBinding = this.binding;
        if (bradatraPlayerViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bradatraPlayerViewBinding = null;
        }
        // Sends the player's decoded video to the layout's SurfaceView; without this, audio plays
        // but nothing is drawn.
        mediaPlayer.setVideoSurfaceView(bradatraPlayerViewBinding.surfaceView);
        // Forwards subtitle cues to the subtitle view; every other event keeps its default handling.
        mediaPlayer.addListener(new Player.Listener() {
            @Override
            public void onCues(CueGroup cueGroup) {
                Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
                Player.Listener.super.onCues(cueGroup);
                BradatraPlayerViewBinding viewBinding = BradatraPlayerView.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                // Replaces the subtitle view's cues with the current group; an empty group clears
                // the subtitles on screen.
                viewBinding.subtitleView.setCues(cueGroup.cues);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int i) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
            }

            @Override
            public void onRepeatModeChanged(int i) {
                Player.Listener.super.onRepeatModeChanged(i);
            }

            @Override
            public void onDeviceVolumeChanged(int i, boolean z) {
                Player.Listener.super.onDeviceVolumeChanged(i, z);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
                Player.Listener.super.onAvailableCommandsChanged(commands);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onLoadingChanged(boolean z) {
                Player.Listener.super.onLoadingChanged(z);
            }

            @Override
            public void onIsPlayingChanged(boolean z) {
                Player.Listener.super.onIsPlayingChanged(z);
            }

            @Override
            public void onPositionDiscontinuity(int i) {
                Player.Listener.super.onPositionDiscontinuity(i);
            }

            @Override
            public void onTracksChanged(Tracks mediaMetadata) {
                Player.Listener.super.onTracksChanged(mediaMetadata);
            }

            @Override
            public void onIsLoadingChanged(boolean z) {
                Player.Listener.super.onIsLoadingChanged(z);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo error) {
                Player.Listener.super.onDeviceInfoChanged(error);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int i) {
                Player.Listener.super.onMediaItemTransition(mediaItem, i);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean z) {
                Player.Listener.super.onSkipSilenceEnabledChanged(z);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, i);
            }

            @Override
            public void onPlaybackStateChanged(int i) {
                Player.Listener.super.onPlaybackStateChanged(i);
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(parameters);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int i) {
                Player.Listener.super.onTimelineChanged(timeline, i);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean z, int i) {
                Player.Listener.super.onPlayWhenReadyChanged(z, i);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onPlayerStateChanged(boolean z, int i) {
                Player.Listener.super.onPlayerStateChanged(z, i);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean z) {
                Player.Listener.super.onShuffleModeEnabledChanged(z);
            }

            @Override
            public void onCues(List list) {
                Player.Listener.super.onCues(list);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onSurfaceSizeChanged(int i, int i2) {
                Player.Listener.super.onSurfaceSizeChanged(i, i2);
            }

            @Override
            public void onVideoSizeChanged(VideoSize tracks) {
                Player.Listener.super.onVideoSizeChanged(tracks);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }
        });
        BradatraPlayerViewBinding bradatraPlayerViewBinding2 = this.binding;
        if (bradatraPlayerViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bradatraPlayerViewBinding2 = null;
        }
        // Starts in resize mode 0 (fit): zoom off.
        bradatraPlayerViewBinding2.contentFrame.setResizeMode(0);
        BradatraPlayerViewBinding bradatraPlayerViewBinding3 = this.binding;
        if (bradatraPlayerViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bradatraPlayerViewBinding3 = null;
        }
        // Takes caption style and text size from the user's system captioning preferences.
        bradatraPlayerViewBinding3.subtitleView.setUserDefaultStyle();
        BradatraPlayerViewBinding bradatraPlayerViewBinding4 = this.binding;
        if (bradatraPlayerViewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bradatraPlayerViewBinding4 = null;
        }
        bradatraPlayerViewBinding4.subtitleView.setUserDefaultTextSize();
        BradatraPlayerViewBinding bradatraPlayerViewBinding5 = this.binding;
        if (bradatraPlayerViewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bradatraPlayerViewBinding5 = null;
        }
        // Together with the next setting, this ignores styles and font sizes embedded in the
        // stream, so the user's caption preferences always decide how subtitles look.
        bradatraPlayerViewBinding5.subtitleView.setApplyEmbeddedStyles(false);
        BradatraPlayerViewBinding bradatraPlayerViewBinding6 = this.binding;
        if (bradatraPlayerViewBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            subtitleBinding = bradatraPlayerViewBinding6;
        }
        subtitleBinding.subtitleView.setApplyEmbeddedFontSizes(false);
        this.prepared = true;
    }

    /**
     * Delegates to VideoPlayer.reprepare. It is the last step of both setup methods and the same
     * call seekToDefault makes, except that play-when-ready is left alone.
     */
    public final void releasePlayer() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.reprepare();
    }

    @Override
    public void pause() {
        ensureInitialized();
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.getPlayer().setPlayWhenReady(false);
        HeartbeatSender purchaseTracker = this.playbackController;
        if (purchaseTracker != null) {
            purchaseTracker.stop();
        }
    }

    @Override
    public void play() {
        ensureInitialized();
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public void retry() {
        ensureInitialized();
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.getPlayer().setPlayWhenReady(true);
        VideoPlayer videoPlayer2 = this.player;
        if (videoPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer2 = null;
        }
        videoPlayer2.getPlayer().prepare();
    }

    @Override
    public void reset() {
        if (this.prepared) {
            VideoPlayer videoPlayer = this.player;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                videoPlayer = null;
            }
            videoPlayer.getPlayer().release();
            this.errorHandler.cancelRetries();
            this.prepared = false;
        }
        HeartbeatSender purchaseTracker = this.playbackController;
        if (purchaseTracker != null) {
            purchaseTracker.stop();
        }
    }

    @Override
    public void seekToDefault() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.reprepare();
        VideoPlayer videoPlayer2 = this.player;
        if (videoPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer2 = null;
        }
        videoPlayer2.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public void seekTo(long positionMs) {
        ensureInitialized();
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        videoPlayer.seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        if (this.prepared) {
            VideoPlayer videoPlayer = this.player;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                videoPlayer = null;
            }
            return videoPlayer.getPlayer().getCurrentPosition();
        } else {
            return -1;
        }
    }

    @Override
    public void setZoomEnabled(boolean zoomEnabled) {
        BradatraPlayerViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Zoom is the content frame's resize mode: 4 (zoom) or 0 (fit).
        viewBinding.contentFrame.setResizeMode(zoomEnabled ? 4 : 0);
    }

    @Override
    public long getDuration() {
        if (this.prepared) {
            VideoPlayer videoPlayer = this.player;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                videoPlayer = null;
            }
            return videoPlayer.getPlayer().getDuration();
        } else {
            return -1;
        }
    }

    /**
     * Uses the same -1 placeholder as position and duration when not prepared; otherwise it
     * returns the player's 0-100 estimate.
     */
    public int getBufferedPercentage() {
        if (this.prepared) {
            VideoPlayer videoPlayer = this.player;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                videoPlayer = null;
            }
            return videoPlayer.getPlayer().getBufferedPercentage();
        } else {
            return -1;
        }
    }

    @Override
    public ExoPlayer getPlayer() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        return videoPlayer.getPlayer();
    }

    @Override
    public Observable<DashManifest> observeUrl(String playListUrl) {
        Intrinsics.checkNotNullParameter(playListUrl, "playListUrl");
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        return videoPlayer.fetchPlayList(playListUrl);
    }

    @Override
    public boolean isLive() {
        if (!this.prepared) {
            return false;
        }
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        return videoPlayer.getPlayer().isCurrentMediaItemLive();
    }

    @Override
    public boolean isSeekable() {
        return this.prepared;
    }

    @Override
    public boolean isPlaying() {
        if (!this.prepared) {
            return false;
        }
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        return videoPlayer.getPlayer().isPlaying();
    }

    /**
     * Returns 1 (Player.STATE_IDLE) when not prepared, matching what a fresh or released player
     * reports.
     */
    public int getPlaybackState() {
        if (!this.prepared) {
            return 1;
        }
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        return videoPlayer.getPlayer().getPlaybackState();
    }

    @Override
    public boolean isZoomEnabled() {
        BradatraPlayerViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        return viewBinding.contentFrame.getResizeMode() == 4;
    }

    @Override
    public void addListener(Function1<Integer, Unit> onPlaybackState) {
        Intrinsics.checkNotNullParameter(onPlaybackState, "onPlaybackState");
        this.playbackStateListeners.add(onPlaybackState);
    }

    @Override
    public void removeListener(Function1<Integer, Unit> onPlaybackState) {
        Intrinsics.checkNotNullParameter(onPlaybackState, "onPlaybackState");
        this.playbackStateListeners.remove(onPlaybackState);
    }

    @Override
    public void setFatalErrorListener(Function2 onFatalError) {
        Intrinsics.checkNotNullParameter(onFatalError, "onFatalError");
        this.fatalErrorListener = onFatalError;
    }

    @Override
    public void setWarningListener(Function2 onWarning) {
        Intrinsics.checkNotNullParameter(onWarning, "onWarning");
        this.warningListener = onWarning;
    }

    @Override
    public void setTimelineChangedListener(Function2 onTimelineChanged) {
        Intrinsics.checkNotNullParameter(onTimelineChanged, "onTimelineChanged");
        this.timelineListener = onTimelineChanged;
    }

    /**
     * Also a single slot, invoked by the error listener's onRetry after the player has been
     * reprepared.
     */
    public void setRetryListener(Function0 onRetry) {
        Intrinsics.checkNotNullParameter(onRetry, "onRetry");
        this.retryListener = onRetry;
    }

    @Override
    public PlayerControl.SeekWindow getSeekWindow() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        Timeline timeline = videoPlayer.getTimeline();
        return timeline != null ? new TimelinePositionTracker(timeline, 30000L) : null;
    }

    public final void setCertificate(String certificate) {
        Intrinsics.checkNotNullParameter(certificate, "certificate");
        this.certificate = certificate;
    }

    public final void setProtectedContent(boolean protectedContent) {
        this.protectedContent = protectedContent;
    }

    @Override
    public TrackItem createMediaPeriod(int rendererIndex, List availableTracks) {
        Intrinsics.checkNotNullParameter(availableTracks, "availableTracks");
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        TrackSelectionHelper playerController = videoPlayer.getPlayerController();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return playerController.findActiveTrack(context, rendererIndex, availableTracks);
    }

    @Override
    public List getTracks(int rendererIndex) {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        TrackSelectionHelper playerController = videoPlayer.getPlayerController();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return playerController.getTrackItems(rendererIndex, context);
    }

    @Override
    public void selectTrackRenderer(int rendererIndex, TrackItem track) {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        TrackSelectionHelper playerController = videoPlayer.getPlayerController();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        playerController.selectTrack(context, rendererIndex, track);
    }

    @Override
    public void onAspectRatioChanged(float aspectRatio) {
        LogExtensionsKt.logInfo(this, "onAspectRatioChanged: " + aspectRatio);
        BradatraPlayerViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.contentFrame.setAspectRatio(aspectRatio);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        LogExtensionsKt.logInfo(this, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "surfaceHolder");
        LogExtensionsKt.logInfo(this, "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        LogExtensionsKt.logInfo(this, "surfaceDestroyed");
    }

    /**
     * Exposes the content frame so callers can change its ratio or resize mode directly; those
     * changes bypass forcedAspectRatio.
     */
    public final AspectRatioFrameLayout getPlayerContentFrame() {
        BradatraPlayerViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        AspectRatioFrameLayout aspectRatioFrameLayout = viewBinding.contentFrame;
        Intrinsics.checkNotNullExpressionValue(aspectRatioFrameLayout, "playerContentFrame");
        return aspectRatioFrameLayout;
    }

    public final SurfaceView getSurfaceView() {
        BradatraPlayerViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        SurfaceView surfaceView = viewBinding.surfaceView;
        Intrinsics.checkNotNullExpressionValue(surfaceView, "playerSurfaceView");
        return surfaceView;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == 3) {
            this.errorHandler.resetRetryCount();
            VideoPlayer videoPlayer = this.player;
            if (videoPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                videoPlayer = null;
            }
            if (videoPlayer.getPlayer().isPlaying()) {
                HeartbeatSender purchaseTracker = this.playbackController;
                if (purchaseTracker != null) {
                    purchaseTracker.start();
                }
            }
        }
        for (Function1 listener : new ArrayList<Function1>(this.playbackStateListeners)) {
            listener.invoke(Integer.valueOf(playbackState));
        }
    }

    @Override
    public void onPlayerError(Exception e) {
        if (e != null) {
            this.errorHandler.handleException(e);
        }
        HeartbeatSender purchaseTracker = this.playbackController;
        if (purchaseTracker != null) {
            purchaseTracker.stop();
        }
    }

    @Override
    public void onError(Exception e) {
        if (e instanceof ApplicationException) {
            reset();
            Function2 fatal = this.fatalErrorListener;
            if (fatal != null) {
                fatal.invoke(Integer.valueOf(6), e);
            }
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Function2 listener = this.timelineListener;
        if (listener != null) {
            listener.invoke(timeline, Integer.valueOf(reason));
        }
    }

    /**
     * Order matters: reset releases the old player while the field still refers to it, then the
     * offline player replaces it, initializeView wires it to this view, and reprepare starts
     * loading. The heartbeat and preFlightResponse are left as they were.
     */
    public final void setupForOffline(OfflineMedia offlineMedia) {
        Intrinsics.checkNotNullParameter(offlineMedia, "offlineMedia");
        VideoPlayer.Companion companion = VideoPlayer.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        reset();
        this.player = companion.createOffline(context, offlineMedia, this.handler, this.certificate, this.protectedContent);
        initializeView();
        releasePlayer();
    }

    /**
     * Reuses the current player without reset or initializeView, so a setup method must have
     * created it first; protectedContent is passed through for this load only and does not update
     * the field.
     */
    public void loadAsset(String assetId, PreFlightResponse preFlightResponse, boolean protectedContent) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(preFlightResponse, "preFlightResponse");
        // Intrinsics.checkNotNull below throws NullPointerException if ServiceLocator returns null
        // for either value, before the player is touched.
        String publicKey = ServiceLocator.getClientSecret();
        String secretKey = ServiceLocator.getUserAgent();
        this.assetId = assetId;
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        String playlist = preFlightResponse.getPlaylist();
        Intrinsics.checkNotNullExpressionValue(playlist, "getPlaylist(...)");
        Intrinsics.checkNotNull(publicKey);
        Intrinsics.checkNotNull(secretKey);
        videoPlayer.loadFromPreFlight(preFlightResponse, playlist, assetId, protectedContent, publicKey, secretKey);
    }

    public final void setForcedAspectRatio(float aspectRatio) {
        this.forcedAspectRatio = aspectRatio;
    }

    public final void setupForStreaming(String assetId, PreFlightResponse preFlightResponse) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(preFlightResponse, "preFlightResponse");
        this.assetId = assetId;
        this.preFlightResponse = preFlightResponse;
        // Applies the forced ratio before the new player exists, so a later onAspectRatioChanged
        // from that player can still replace it.
        if (this.forcedAspectRatio > 0.0f) {
            BradatraPlayerViewBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            viewBinding.contentFrame.setAspectRatio(this.forcedAspectRatio);
        }
        String publicKey = ServiceLocator.getClientSecret();
        String secretKey = ServiceLocator.getUserAgent();
        VideoPlayer.Companion companion = VideoPlayer.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Handler handler = this.handler;
        String playlist = preFlightResponse.getPlaylist();
        Intrinsics.checkNotNullExpressionValue(playlist, "getPlaylist(...)");
        Intrinsics.checkNotNull(publicKey);
        Intrinsics.checkNotNull(secretKey);
        // reset must run before the field is reassigned, because it releases whatever player the
        // field refers to at that moment.
        reset();
        this.player = companion.createStreaming(context, handler, preFlightResponse, playlist, assetId, publicKey, secretKey, this.certificate, this.protectedContent);
        // Stops the previous sender before it is replaced, so no old sender keeps running
        // alongside the new one.
        HeartbeatSender purchaseTracker = this.playbackController;
        if (purchaseTracker != null) {
            purchaseTracker.stop();
        }
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            videoPlayer = null;
        }
        // The new sender receives the new player and this view as its error listener, so its
        // errors can reach onError.
        this.playbackController = new HeartbeatSender(preFlightResponse, videoPlayer, publicKey, secretKey, this);
        // Wiring happens after the sender is in place, so state callbacks triggered by reprepare
        // can already start it.
        initializeView();
        releasePlayer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogExtensionsKt.logInfo(this, "onDetachedFromWindow");
        reset();
    }

    /** Whether this device can play Widevine-protected streams. */
    public static boolean isDrmSupported() {
        return Companion.isDrmSupported();
    }

    /**
     * Holds the static DRM capability check.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Tries to create a framework MediaDrm for the Widevine scheme; any exception during
         * creation is reported as false instead of being thrown.
         */
        public final boolean isDrmSupported() {
            try {
                FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Called by the static Companion field with null; the argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
