/*
 * Hosts a video player in a layout made of a surface view, an aspect-ratio content frame and a
 * subtitle view, and exposes play, pause, seek, track and state queries over a PlayerController
 * and its SimpleExoPlayer. Either setupForStreaming or setupForOffline must run first: each
 * releases any previous player, builds a new controller, wires the listener, surface and subtitles
 * in setupViews and then prepares it, and the queries guarded by playerReady return real values
 * only after that. Player events come back through the listener callbacks, which start or stop the
 * PlaybackSession, pass errors to a PlayerErrorHandler and fan state and timeline changes out to
 * registered Kotlin function listeners. release, which also runs when the view leaves its window,
 * frees the player and stops the session.
 */
package com.bradatra.android.player2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.bradatra.android.common.log.DebugLog;
import com.bradatra.android.common.session.PlaybackSession;
import com.bradatra.android.common.session.PlaybackSessionException;
import app.services.ServiceLocator;
import com.bradatra.android.common.util.Logger;
import com.bradatra.android.player2.api.PlayerControl;
import com.bradatra.android.player2.core.PlayerController;
import com.bradatra.android.player2.core.PlayerErrorHandler;
import com.bradatra.android.player2.core.TimelineSeekWindow;
import com.bradatra.android.player2.offline.OfflineMedia;
import com.bradatra.android.player2.track.Track;
import com.bradatra.android.player2.track.TrackManager;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * Acts as its own listener: the controller, the surface holder and the playback session each get
 * this view as their callback target.
 */
public final class BradatraPlayerView extends FrameLayout implements PlayerControl, PlayerController.Listener, SurfaceHolder.Callback, PlaybackSession.Listener {

    public static final Companion Companion = new Companion();
    public final String logTag = BradatraPlayerView.class.getSimpleName();
    /**
     * Created on the thread that constructs the view and handed to both controller factories, so
     * player work posted through it runs on that thread's looper.
     */
    public final Handler handler = new Handler();
    /**
     * Duplicates are allowed: adding the same function twice makes it run twice per state change,
     * and remove drops only the first matching entry.
     */
    public final List<Function1<? super Integer, Unit>> playbackStateListeners = new ArrayList<>();
    /**
     * setupForStreaming applies this to the content frame only when it is positive, so zero or a
     * negative value leaves the frame's ratio to onAspectRatioChanged.
     */
    public float forcedAspectRatio = 1.7777778F;
    public final PlayerErrorHandler.Listener errorListener = new PlayerErrorListener();
    public final PlayerErrorHandler errorHandler;
    public PlayerController player;
    public PlaybackSession session;
    /**
     * Becomes true only at the end of setupViews and false in release or just before a setup
     * method replaces the player; the state getters and ensureSetUp read it.
     */
    public boolean playerReady;
    public Function2<? super Timeline, ? super Integer, Unit> timelineChangedListener;
    public Function2<? super Integer, ? super Throwable, Unit> fatalErrorListener;
    public Function2<? super Integer, ? super Throwable, Unit> warningListener;
    public Function0<Unit> retryListener;
    /**
     * Maps boxed view ids to found views; created lazily by findViewCached.
     */
    public HashMap viewCache;

    public BradatraPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BradatraPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run by this point, so errorListener is non-null when the
        // handler receives it.
        errorHandler = new PlayerErrorHandler(context, errorListener);
        // The layout is inflated before any lookup so the cache finds the surface view; the
        // registered surface callbacks only log.
        FrameLayout.inflate(context, R.layout.bradatra_player2_view, this);
        SurfaceView surfaceView = (SurfaceView) findViewCached(R.id.playerSurfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onAspectRatioChanged(float aspectRatio) {
        DebugLog.log(this, "onAspectRatioChanged: " + aspectRatio);
        ((AspectRatioFrameLayout) findViewCached(R.id.playerContentFrame)).setAspectRatio(aspectRatio);
    }

    @Override
    public void seekTo(long position) {
        ensureSetUp();
        player.seekTo(position);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        DebugLog.log(this, "surfaceChanged");
    }

    @Override
    public void clearTimelineChangedListener() {
        timelineChangedListener = null;
    }

    @Override
    public void setFillMode(boolean enabled) {
        AspectRatioFrameLayout contentFrame = (AspectRatioFrameLayout) findViewCached(R.id.playerContentFrame);
        // setFillMode and isFillMode agree on mode 4 meaning fill; turning it off restores mode 0,
        // the same mode setupViews sets.
        contentFrame.setResizeMode(enabled ? 4 : 0);
    }

    /**
     * Returns -1 before setup instead of throwing, like getDuration and getCurrentPosition, so
     * callers can poll at any time.
     */
    public int getBufferedPercentage() {
        int bufferedPercentage;
        if (playerReady) {
            bufferedPercentage = player.getExoPlayer().getBufferedPercentage();
        } else {
            bufferedPercentage = -1;
        }

        return bufferedPercentage;
    }

    @Override
    public long getDuration() {
        long duration;
        if (playerReady) {
            duration = player.getExoPlayer().getDuration();
        } else {
            duration = (long) -1;
        }

        return duration;
    }

    @Override
    public void setFatalErrorListener(Function2<? super Integer, ? super Throwable, Unit> onFatalError) {
        fatalErrorListener = onFatalError;
    }

    @Override
    public boolean isFillMode() {
        AspectRatioFrameLayout contentFrame = (AspectRatioFrameLayout) findViewCached(R.id.playerContentFrame);
        boolean fillMode;
        // Only mode 4 counts as fill mode, so any other resize mode reports false.
        if (contentFrame.getResizeMode() == 4) {
            fillMode = true;
        } else {
            fillMode = false;
        }

        return fillMode;
    }

    @Override
    public boolean hasNextWindow() {
        boolean hasNext;
        if (playerReady) {
            hasNext = player.getExoPlayer().hasNext();
        } else {
            hasNext = false;
        }

        return hasNext;
    }

    @Override
    public void setWarningListener(Function2<? super Integer, ? super Throwable, Unit> onWarning) {
        warningListener = onWarning;
    }

    @Override
    public void setTimelineChangedListener(Function2<? super Timeline, ? super Integer, Unit> onTimelineChanged) {
        timelineChangedListener = onTimelineChanged;
    }

    /**
     * Used by seekTo, play and pause; the state getters return fallback values instead.
     */
    public final void ensureSetUp() {
        if (!playerReady) {
            throw new IllegalStateException("Player must be setup first");
        }
    }

    public final void prepare() {
        player.prepare();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLog.log(this, "onDetachedFromWindow");
        // Frees the player whenever the view leaves its window, so a view that is attached again
        // needs a new setup call.
        release();
    }

    /**
     * Requires a prior setup call, since player is assigned only in setupForStreaming and
     * setupForOffline; credentials are read from ServiceLocator on every call.
     */
    public void loadAsset(String assetId, PreFlightResponse preFlightResponse, boolean enableStats) {
        String clientSecret = ServiceLocator.getClientSecret();
        String userAgent = ServiceLocator.getUserAgent();
        String playlist = preFlightResponse.getPlaylist();
        player.load(preFlightResponse, playlist, assetId, enableStats, clientSecret, userAgent);
    }

    @Override
    public boolean isPlaying() {
        boolean playing;
        if (playerReady) {
            playing = player.getExoPlayer().isPlaying();
        } else {
            playing = false;
        }

        return playing;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DebugLog.log(this, "surfaceCreated");
    }

    @Override
    public long getCurrentPosition() {
        long currentPosition;
        if (playerReady) {
            currentPosition = player.getExoPlayer().getCurrentPosition();
        } else {
            currentPosition = (long) -1;
        }

        return currentPosition;
    }

    public final void setupViews() {
        registerPlayerListener();
        SimpleExoPlayer exoPlayer = player.getExoPlayer();
        exoPlayer.setVideoSurfaceView((SurfaceView) findViewCached(R.id.playerSurfaceView));
        // The callback's s method pushes each received cue list straight into the subtitle view.
        exoPlayer.G(new e.d.a.b.m1.k_2() {
            @Override
            public final void s(List<com.google.android.exoplayer2.text.Cue> cues) {
                ((SubtitleView) findViewCached(R.id.playerSubtitleView)).setCues(cues);
            }
        });
        AspectRatioFrameLayout contentFrame = (AspectRatioFrameLayout) findViewCached(R.id.playerContentFrame);
        // Every new player starts with resize mode 0, so fill mode is off after each setup even if
        // it was on before.
        contentFrame.setResizeMode(0);
        ((SubtitleView) findViewCached(R.id.playerSubtitleView)).setUserDefaultStyle();
        ((SubtitleView) findViewCached(R.id.playerSubtitleView)).setUserDefaultTextSize();
        ((SubtitleView) findViewCached(R.id.playerSubtitleView)).setApplyEmbeddedStyles(false);
        ((SubtitleView) findViewCached(R.id.playerSubtitleView)).setApplyEmbeddedFontSizes(false);
        // Set last, after the listener, surface and subtitle view are wired, so the getters never
        // reach a half-configured player.
        playerReady = true;
    }

    @Override
    public boolean isPrepared() {
        return playerReady;
    }

    public void setRetryListener(Function0<Unit> onRetry) {
        retryListener = onRetry;
    }

    /**
     * After clearing, the next findViewCached call for each id runs findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void applyTrack(int type, Track track) {
        TrackManager trackManager = player.getTrackManager();
        Context context = getContext();
        trackManager.applyTrack(context, type, track);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Function2<? super Timeline, ? super Integer, Unit> listener = timelineChangedListener;
        if (listener != null) {
            listener.invoke(timeline, reason);
        }
    }

    @Override
    public void onPlaybackError(Exception error) {
        if (error != null) {
            // A null error skips the handler, but the session is stopped in both cases.
            errorHandler.handleError(error);
        }

        PlaybackSession currentSession = session;
        if (currentSession != null) {
            currentSession.stop();
        }

    }

    @Override
    public Observable<com.google.android.exoplayer2.source.dash.manifest.DashManifest> loadPlaylist(String playListUrl) {
        return player.loadPlaylist(playListUrl);
    }

    @Override
    public List<Track> getTracks(int type) {
        TrackManager trackManager = player.getTrackManager();
        Context context = getContext();
        return trackManager.getTracks(type, context);
    }

    @Override
    public void removePlaybackStateListener(Function1<? super Integer, Unit> onPlaybackState) {
        playbackStateListeners.remove(onPlaybackState);
    }

    public int getPlaybackState() {
        int playbackState;
        if (playerReady) {
            playbackState = player.getExoPlayer().getPlaybackState();
        } else {
            // Reports 1 before setup, the same fallback approach as the other getters.
            playbackState = 1;
        }

        return playbackState;
    }

    public final AspectRatioFrameLayout getPlayerContentFrame() {
        AspectRatioFrameLayout contentFrame = (AspectRatioFrameLayout) findViewCached(R.id.playerContentFrame);
        return contentFrame;
    }

    public final SurfaceView getSurfaceView() {
        SurfaceView surfaceView = (SurfaceView) findViewCached(R.id.playerSurfaceView);
        return surfaceView;
    }

    public final void setForcedAspectRatio(float value) {
        forcedAspectRatio = value;
    }

    public final void setupForStreaming(String assetId, PreFlightResponse preFlightResponse) {
        // Applied before the player exists, so the frame has a ratio before onAspectRatioChanged
        // first reports one.
        if (forcedAspectRatio > 0) {
            ((AspectRatioFrameLayout) findViewCached(R.id.playerContentFrame)).setAspectRatio(forcedAspectRatio);
        }

        String clientSecret = ServiceLocator.getClientSecret();
        String userAgent = ServiceLocator.getUserAgent();
        PlayerController.Companion factory = PlayerController.Companion;
        Context context = getContext();
        String playlist = preFlightResponse.getPlaylist();
        // The old player is released before the new one is built; playerReady stays false until
        // setupViews runs again.
        if (playerReady) {
            player.getExoPlayer().release();
            playerReady = false;
        }
        player = factory.createStreaming(context, handler, preFlightResponse, playlist, assetId, clientSecret, userAgent);
        // The old session is stopped before it is replaced, so two sessions never run for the same
        // view.
        PlaybackSession oldSession = session;
        if (oldSession != null) {
            oldSession.stop();
        }

        Object sessionCompanion = PlaybackSession.Companion;
        // This view is passed as the session's listener, so session errors arrive in
        // onPlayerError.
        session = new PlaybackSession(preFlightResponse, player, clientSecret, userAgent, this);
        // setupViews must come before prepare so the listener, surface and subtitle callback are
        // attached to the new player before it starts preparing.
        setupViews();
        prepare();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // On state 3 the error handler is told playback recovered, and the session starts only if
        // the player is actually playing; play itself never starts the session.
        if (state == 3) {
            errorHandler.onReady();
            if (player.getExoPlayer().isPlaying()) {
                PlaybackSession currentSession = session;
                if (currentSession != null) {
                    currentSession.start();
                }
            }
        }

        // Listeners run for every state, after the session handling. Adding or removing a listener
        // inside a callback takes effect from the next state change.
        Iterator<Function1<? super Integer, Unit>> iterator = new ArrayList<>(playbackStateListeners).iterator();

        while (iterator.hasNext()) {
            iterator.next().invoke(state);
        }

    }

    @Override
    public void release() {
        // Guarded by playerReady, so a second release does not release the player or error handler
        // again; the session is still stopped each time.
        if (playerReady) {
            player.getExoPlayer().release();
            errorHandler.release();
            playerReady = false;
        }

        PlaybackSession currentSession = session;
        if (currentSession != null) {
            currentSession.stop();
        }

    }

    @Override
    public void play() {
        ensureSetUp();
        // Only sets playWhenReady; the session starts later, in onPlayerStateChanged.
        player.getExoPlayer().setPlayWhenReady(true);
    }

    @Override
    public void addPlaybackStateListener(Function1<? super Integer, Unit> onPlaybackState) {
        playbackStateListeners.add(onPlaybackState);
    }

    @Override
    public void pause() {
        ensureSetUp();
        player.getExoPlayer().setPlayWhenReady(false);
        // Pausing stops the session, which onPlayerStateChanged starts again once the player
        // reports state 3 while playing.
        PlaybackSession currentSession = session;
        if (currentSession != null) {
            currentSession.stop();
        }

    }

    @Override
    public Track chooseTrack(int type, List<Track> availableTracks) {
        TrackManager trackManager = player.getTrackManager();
        Context context = getContext();
        return trackManager.chooseTrack(context, type, availableTracks);
    }

    @Override
    public PlayerControl.SeekWindow getSeekWindow() {
        Timeline timeline = player.getTimeline();
        // Returns null until the player has a timeline; otherwise wraps it with the fixed value
        // 30000.
        return timeline != null ? new TimelineSeekWindow(timeline, 30000L) : null;
    }

    @Override
    public void onPlayerError(Exception e) {
        // Only PlaybackSessionException is handled here: the player is released first, then the
        // fatal listener gets the fixed code 6; other exceptions are ignored.
        if (e instanceof PlaybackSessionException) {
            release();
            Function2<? super Integer, ? super Throwable, Unit> listener = fatalErrorListener;
            if (listener != null) {
                listener.invoke(6, e);
            }
        }

    }

    @Override
    public void resetPlayer() {
        // Used by the error listener for retries and for falling behind the live window; it
        // re-prepares the current player and resumes playback without checking playerReady.
        player.prepare();
        player.getExoPlayer().setPlayWhenReady(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DebugLog.log(this, "surfaceDestroyed");
    }

    public final void setupForOffline(OfflineMedia offlineMedia) {
        PlayerController.Companion factory = PlayerController.Companion;
        Context context = getContext();
        // Unlike streaming setup, no playback session is created or stopped here, so session keeps
        // whatever value it already had.
        if (playerReady) {
            player.getExoPlayer().release();
            playerReady = false;
        }
        player = factory.createOffline(context, offlineMedia, handler);
        setupViews();
        prepare();
    }

    public final void registerPlayerListener() {
        // Called from setupViews so every newly built controller reports back to this view.
        player.setListener(this);
    }

    // Looks a child view up once and caches it by id.
    public View findViewCached(int id) {
        // Created on first use; the constructor's call is the first one.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A null result is stored as well, but since get then returns null again, later calls
        // retry findViewById for that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Non-static so its callbacks read the view's current listener fields and logTag when they
     * fire, not when it was created.
     */
    private final class PlayerErrorListener implements PlayerErrorHandler.Listener {

        @Override
        public void onFatal(int errorCode, Throwable throwable) {
            Logger.error(logTag, "onFatal, errorCode: " + errorCode + ", throwable: " + throwable);
            Function2<? super Integer, ? super Throwable, Unit> listener = fatalErrorListener;
            if (listener != null) {
                listener.invoke(errorCode, throwable);
            }

        }

        @Override
        public void onRetry() {
            Logger.debug(logTag, "onRetry");
            // The player is reset before the retry listener is told, so the listener sees a player
            // that is already preparing again.
            resetPlayer();
            Function0<Unit> listener = retryListener;
            if (listener != null) {
                listener.invoke();
            }

        }

        @Override
        public void onWarning(int errorCode, Throwable throwable) {
            Logger.warn(logTag, "onWarning: errorCode: " + errorCode + ", throwable: " + throwable);
            Function2<? super Integer, ? super Throwable, Unit> listener = warningListener;
            if (listener != null) {
                listener.invoke(errorCode, throwable);
            }

        }

        @Override
        public void onBehindLiveWindow() {
            Logger.debug(logTag, "behindLiveWindow");
            // Recovers the same way as onRetry but without notifying retryListener.
            resetPlayer();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        // True when the probe call completes without throwing.
        public final boolean isAvailable() {
            // Only Exception is caught; an Error from the probe would propagate, and the created
            // instance is not kept.
            boolean available = false;
            try {
                FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                available = true;
            } catch (Exception e) {
            }

            return available;
        }
    }
}
