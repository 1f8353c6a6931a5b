/*
 * Base for the animated shapes drawn into a MorphView. Subclasses implement start, snapToEnd, draw
 * and reversed, and they report completion through setFinished, which fires a one-shot callback.
 * The direction and animate flags are fixed at construction, while queued is a mutable hint that
 * MorphQueue reads.
 */
package morph;

import android.graphics.Canvas;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class Morph {
    public final boolean animate;
    public final boolean forward;
    /**
     * When true, MorphQueue.enqueue snaps this morph to its end instead of starting the next one
     * directly.
     */
    public boolean queued;
    public boolean finished;

    public Function0 onFinished;

    public final MorphView morphView;

    public final boolean shouldAnimate() {
        return animate;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final boolean isForward() {
        return forward;
    }

    public final MorphView getMorphView() {
        return morphView;
    }

    public final boolean isQueued() {
        return queued;
    }

    public final void setQueued(boolean queued) {
        this.queued = queued;
    }

    /**
     * Fires only on a false-to-true change and then drops the callback, so it runs at most once
     * per registration; repeated calls with the same value return early.
     */
    public final void setFinished(boolean value) {
        if (finished == value) {
            return;
        }

        finished = value;
        if (value) {
            Function0 it = onFinished;
            if (it != null) {
                it.invoke();
            }

            onFinished = null;
        }
    }

    public final void setOnFinished(Function0 callback) {
        onFinished = callback;
    }

    public Morph(MorphView morphView, boolean forward, boolean animate) {
        Intrinsics.checkNotNullParameter(morphView, "morphView");
        this.morphView = morphView;
        this.forward = forward;
        this.animate = animate;
    }

    public abstract void snapToEnd();

    public abstract Morph reversed(boolean animate);

    public abstract void draw(Canvas canvas);

    public abstract void start();
}
