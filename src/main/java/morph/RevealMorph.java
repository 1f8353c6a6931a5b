/*
 * Draws another morph and then clears a circle of changing radius at the view center over it, so
 * the morph below is wiped out from the center outward, or restored from the edge inward. One
 * ValueAnimator moves revealRadius between 0 and the inner radius. Its listener stores the value
 * and invalidates the view, and its end listener marks the morph finished. The wrapped morph is
 * only drawn here, never started. This morph always animates: the base class receives
 * shouldAnimate as true, and start() always runs the animator.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RevealMorph extends Morph {

    public static final Companion Companion = new Companion();

    /**
     * Current hole radius in pixels, between 0 and the inner radius.
     */
    private float revealRadius;

    /**
     * Drawn under the hole on every frame; the reversed instance shares this same object.
     */
    private final Morph morphBelow;
    private final ValueAnimator revealAnimator;
    private final Paint clearPaint;

    /**
     * Cached on first use: the view radius minus its outline width, the largest hole radius.
     */
    private final Lazy innerRadiusLazy;
    public final float getInnerRadius() {
        return ((Number) this.innerRadiusLazy.getValue()).floatValue();
    }

    private final Lazy radiusLazy;
    private final float getRadius() {
        return ((Number) this.radiusLazy.getValue()).floatValue();
    }

    public RevealMorph(
            final MorphView morphView,
            final Morph morphBelow,
            final boolean isForward
    ) {
        // shouldAnimate is always true for this morph.
        super(morphView, isForward, true);
        this.morphBelow = morphBelow;
        this.clearPaint = new Paint();
        this.revealAnimator = new ValueAnimator();
        this.innerRadiusLazy = LazyKt.lazy(
                new InnerRadiusSupplier(morphView)
        );

        this.radiusLazy = LazyKt.lazy(
                new RadiusSupplier(morphView)
        );

        // clears a growing or shrinking hole over the morph drawn below
        this.clearPaint.setAntiAlias(true);
        // CLEAR sets the covered pixels to transparent instead of painting a color over them.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        this.revealAnimator.setDuration(300L);
        this.revealAnimator.addUpdateListener(animator -> updateReveal(this, morphView, animator));
        ViewExtensionsKt.addOnAnimationEndListener(this.revealAnimator, animator -> {
            this.setFinished(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Update listener body: stores the radius and requests a redraw.
     */
    public static void updateReveal(RevealMorph anotherThis, MorphView morphView, ValueAnimator it) {
        anotherThis.revealRadius = ViewExtensionsKt.getAnimatedFloat(it);
        morphView.invalidate();
    }

    @Override
    public void snapToEnd() {
        // end() jumps to the end radius and fires the end listener.
        this.revealAnimator.end();
        this.getMorphView().invalidate();
        this.setFinished(true);
    }

    @Override
    public Morph reversed(final boolean shouldAnimate) {
        // The shouldAnimate argument is not passed on; the new instance always animates.
        return new RevealMorph(this.getMorphView(), this.morphBelow, !this.isForward());
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore undo any translate or rotate the wrapped morph applies, such as
        // ArcToCrossMorph leaving the origin at its arc end, so the hole stays centered.
        canvas.save();
        this.morphBelow.draw(canvas);
        canvas.restore();

        // Centers the hole in the view.
        canvas.translate(getRadius(), getRadius());
        canvas.drawCircle(0f, 0f, this.revealRadius, this.clearPaint);
    }

    @Override
    public void start() {
        // With radius 50 and outline 4, the inner radius is 46: forward grows the hole from 0 to
        // 46, so the outer 4 px band is never cleared.
        float startValue = this.isForward() ? 0f : this.getInnerRadius();
        float endValue = this.isForward() ? this.getInnerRadius() : 0f;

        this.revealAnimator.setFloatValues(startValue, endValue);
        this.revealRadius = startValue;
        // No snap path: the animator starts whatever shouldAnimate was.
        this.revealAnimator.start();
    }

    public static final class Companion {}

    public static final class InnerRadiusSupplier extends Lambda<Float> implements Function0<Float> {
        public final MorphView morphView;

        @Override
        public final Float invoke() {
            return morphView.getRadius$common_mobile_release() - morphView.getOutlineWidth$common_mobile_release();
        }

        public InnerRadiusSupplier(MorphView morphView) {
            super(0);
            this.morphView = morphView;
        }
    }

    public static final class RadiusSupplier extends Lambda<Float> implements Function0<Float> {
        public final MorphView morphView;

        @Override
        public final Float invoke() {
            return morphView.getRadius$common_mobile_release();
        }

        public RadiusSupplier(MorphView morphView) {
            super(0);
            this.morphView = morphView;
        }
    }

}
