/*
 * Drives a progress bar from a broadcast's progress percent, polling it on a timer until the bar
 * reaches its maximum. startProgress replaces any running timer with one whose ticks call
 * updateProgress. Once the percent reaches getMax, the bar is pinned at the maximum, the timer is
 * stopped and the end listener is called. Detaching from the window also stops the timer.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.ui.binding.LocaleProvider;

import com.bradatra.android.mamo.api.model.Broadcast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timer.ProgressTimer;

public final class BroadcastProgressBar extends ProgressBar {
    public static final Companion Companion = new Companion();

    /**
     * Interval at which the progress is updated.
     **/
    private static final long UPDATE_FREQUENCY = 30L;

    /**
     * Holds the timer from the latest startProgress call; startProgress, updateProgress and
     * onDetachedFromWindow each stop it.
     */
    @Nullable
    public ProgressTimer progressTimer;

    @Nullable
    public Function0<Unit> onEndListener;

    public BroadcastProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadcastProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setOnEndListener(@NotNull Function0<Unit> onEnd) {
        onEndListener = onEnd;
    }

    /**
     * Each call stops the previous timer, if any, and replaces progressTimer with a new one.
     */
    public final void startProgress(@NotNull Broadcast broadcast) {
        if (progressTimer != null) {
            progressTimer.stop();
        }
        // The no-argument Handler binds to the calling thread's looper and fails without one, so
        // startProgress must be called from a looper thread such as the main thread.
        ProgressTimer timer = new ProgressTimer(new Handler(), () -> {
            updateProgress(broadcast);
            return Unit.INSTANCE;
        });
        // Starts ticking every UPDATE_FREQUENCY seconds, the first tick at once.
        timer.start(UPDATE_FREQUENCY, 0L);
        progressTimer = timer;
    }

    public final void updateProgress(Broadcast broadcast) {
        int progress = LocaleProvider.getBroadcastProgressPercent(broadcast);

        // A percent below the maximum is shown as is. Anything at or above it, such as 100 or 120
        // with a max of 100, is clamped to the maximum and ends the run.
        if (progress < getMax()) {
            setProgress(progress);
        } else {
            setProgress(getMax());

            if (progressTimer != null) {
                progressTimer.stop();
            }

            if (onEndListener != null) {
                onEndListener.invoke();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (progressTimer != null) {
            progressTimer.stop();
        }
        super.onDetachedFromWindow();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
