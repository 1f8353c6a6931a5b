/*
 * Drives an ad overlay from player callbacks. showAd stores the ad and hands it to the view, and
 * later playback events decide whether a per-second countdown runs or the controls are hidden. Two
 * ProgressTimers, each given a main-looper Handler, call back into the presenter: one hides the
 * overlay and the other calls updateProgress. updateAdState and updateProgress read currentAd, so
 * showAd must run before onPrepared, onPlaybackStopped or any timer tick, or they throw.
 * Completion, errors and playback start stop both timers.
 */
package ads.overlay;

import android.os.Handler;
import android.os.Looper;

import app.ads.Ad2;
import app.di.DrawableRes;
import timer.ProgressTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import player.PlayerEventListener;
import player.VideoPlayer;

public final class AdOverlayPresenter implements VideoPlayer.PlaybackListener {
    public final PlayerEventListener callback;
    public Ad2 currentAd;
    public final ProgressTimer hideControlsTimer;
    /**
     * Seconds counted since the countdown began. updateAdState resets it to 0 and each
     * updateProgress call adds one.
     */
    public long position;
    public final ProgressTimer progressTimer;
    public final AdOverlayView view;

    public AdOverlayPresenter(AdOverlayView adOverlayView, PlayerEventListener playerEventListener) {
        Intrinsics.checkNotNullParameter(adOverlayView, "view");
        Intrinsics.checkNotNullParameter(playerEventListener, "overlayCallback");
        this.view = adOverlayView;
        this.callback = playerEventListener;
        this.hideControlsTimer = new ProgressTimer(new Handler(Looper.getMainLooper()), () -> {
            this.view.hideOverlay();
            return Unit.INSTANCE;
        });
        this.progressTimer = new ProgressTimer(new Handler(Looper.getMainLooper()), () -> {
            updateProgress();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCompleted() {
        stopHideTimer();
        stopProgressTimer();
    }

    @Override
    public void onError(int what) {
        stopHideTimer();
        stopProgressTimer();
    }

    @Override
    public void onPrepared() {
        updateAdState();
        startHideTimer();
    }

    @Override
    public void onPlaybackStarted() {
        stopHideTimer();
        stopProgressTimer();
    }

    @Override
    public void onPlaybackStopped() {
        // Controls are hidden first. updateAdState then either shows the title and restarts the
        // countdown or hides the controls, and the hide timer starts again.
        this.view.setControlsVisible(false);
        updateAdState();
        startHideTimer();
    }

    public void showAd(Ad2 ad2) {
        Intrinsics.checkNotNullParameter(ad2, "ad");
        this.currentAd = ad2;
        this.view.setControlsVisible(true);
        AdOverlayView adOverlayView = this.view;
        Ad2 ad22 = this.currentAd;
        // currentAd was assigned a non-null ad just above, so this check cannot throw here.
        if (ad22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentAd");
            ad22 = null;
        }
        adOverlayView.loadAd(ad22);
    }

    public final String formatTime(long seconds) {
        // UTC keeps the local offset out of the result. mm is minutes within the hour, so 3725
        // seconds (1 h 2 min 5 s) shows as "02:05".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(TimeUnit.SECONDS.toMillis(seconds)));
    }

    public final void setFullscreen(boolean fullscreen) {
        // Entering fullscreen shows the minimize icon and reports onSeekStart to the callback.
        // Leaving it shows the fullscreen icon and reports onSeekEnd.
        this.view.setToggleIcon(fullscreen ? DrawableRes.ic_minimize : DrawableRes.ic_fullscreen);
        if (fullscreen) {
            this.callback.onSeekStart();
        } else {
            this.callback.onSeekEnd();
        }
    }

    public final void updateAdState() {
        Ad2 ad2 = this.currentAd;
        // Throws if showAd has not stored an ad yet.
        if (ad2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentAd");
            ad2 = null;
        }
        // For a countdown ad, the label starts again from the full duration each time this runs,
        // because position goes back to 0.
        if (ad2.hasCountdown()) {
            this.view.showTitle(null, true, false);
            this.position = 0;
            startProgressTimer();
            return;
        }
        this.view.hideControls();
    }

    public final void startProgressTimer() {
        this.progressTimer.start(1, 0);
    }

    public final void startHideTimer() {
        this.hideControlsTimer.start(1, 1);
    }

    public final void stopProgressTimer() {
        this.progressTimer.stop();
    }

    public final void stopHideTimer() {
        this.hideControlsTimer.stop();
    }

    public void stopTimers() {
        stopHideTimer();
        stopProgressTimer();
    }

    public final void updateProgress() {
        long elapsed = this.position;
        Ad2 ad = this.currentAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentAd");
            ad = null;
        }
        // Each tick shows the remaining time, duration minus position, and then advances position.
        // With a 30-second ad, the ticks show 00:30, 00:29 and so on down to 00:01. The 31st tick,
        // when position equals 30, stops the timer and shows the end state.
        if (elapsed == ad.getDurationSeconds()) {
            stopProgressTimer();
            this.view.showEndState();
        } else {
            this.view.setTimeLabel(formatTime(ad.getDurationSeconds() - this.position));
        }
        this.position++;
    }
}
