/*
 * Turns download states into morphs on a MorphView. Each public method builds one morph with this
 * view and hands it to queueMorph. setProgress first stores the target angle in
 * desiredProgressDegrees. currentProgressDegrees holds the angle drawn so far and is reached
 * through the module-internal accessors.
 */
package com.bradatra.android.mamo.commonMobile.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import morph.CrossMorph;
import morph.DotsMorph;
import morph.PauseMorph;
import morph.PieProgressMorph2;
import morph.SpinnerMorph;

/**
 * Download progress ring: a pie fills the ring up to the progress (0..100 percent); the other
 * download states show their icon morph instead (spinner preparing, pause bars, dots queued,
 * cross failed).
 */
public final class PieChartProgressBar extends MorphView {
    /**
     * Both angles are in degrees, 0 at an empty ring and 360 at a full pie.
     */
    public float currentProgressDegrees;
    public float desiredProgressDegrees;

    public PieChartProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float getCurrentProgressDegrees$common_mobile_release() {
        return currentProgressDegrees;
    }

    public final void setCurrentProgressDegrees$common_mobile_release(float degrees) {
        currentProgressDegrees = degrees;
    }

    public final float getDesiredProgressDegrees$common_mobile_release() {
        return desiredProgressDegrees;
    }

    public final void setProgress(int progress, boolean animate) {
        // Percent becomes degrees: 25 gives 90 and 100 gives 360. The value is not clamped, so 150
        // gives 540.
        desiredProgressDegrees = progress * 360f / 100f;
        queueMorph(new PieProgressMorph2(this, animate));
    }

    public final void showPreparing() {
        queueMorph(new SpinnerMorph(this));
    }

    public final void showPaused(boolean animate) {
        queueMorph(new PauseMorph(this, true, animate));
    }

    public final void showQueued(boolean animate) {
        queueMorph(new DotsMorph(this, true, animate));
    }

    public final void showFailed(boolean animate) {
        queueMorph(new CrossMorph(this, true, animate));
    }

    /** The full pie of a finished download. */
    public final void showDownloaded(boolean animate) {
        // A full 360-degree pie through the same path as any other progress.
        setProgress(100, animate);
    }

    /** The empty ring of a download not started; disabled when it can't start on this network. */
    public final void showIdle(boolean enabled) {
        // Progress is set without animation, so the ring empties at once.
        setEnabled(enabled);
        setProgress(0, false);
    }
}
