/*
 * Draws a solid disk in the primary color with a two-segment stroke in the secondary color over
 * it. The stroke animates between a single vertical line from the top center and a right-angled
 * shape inside the disk. mainAnimator drives mainProgress, which sets the first segment's
 * position, angle and length and the shared stroke width. crossAnimator drives crossProgress,
 * which sets the length of the second segment. Both update listeners invalidate the view, and the
 * morph is marked finished when mainAnimator ends.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CircleLinesMorph extends Morph {

    public static final Companion Companion = new Companion();

    private final Paint secondaryPaint;
    private final Paint primaryPaint;

    /**
     * Both fractions run 0 to 1 forward and 1 to 0 in reverse.
     */
    private float mainProgress;
    private float crossProgress;

    private final ValueAnimator mainAnimator;
    private final ValueAnimator crossAnimator;

    /**
     * Cached on first use: the view's item width times 1.25, the full stroke width at mainProgress
     * 1.
     */
    private final Lazy strokeWidthLazy;
    public final float getStrokeWidth() {
        return ((Number) strokeWidthLazy.getValue()).floatValue();
    }

    private final Lazy radiusLazy;
    private final float getRadius() {
        return ((Number) radiusLazy.getValue()).floatValue();
    }

    public CircleLinesMorph(
            MorphView morphView,
            boolean isForward,
            boolean shouldAnimate
    ) {
        super(morphView, isForward, shouldAnimate);

        secondaryPaint = new Paint();
        primaryPaint = new Paint();
        mainAnimator = new ValueAnimator();
        crossAnimator = new ValueAnimator();

        strokeWidthLazy = LazyKt.lazy(
                new StrokeWidthSupplier(morphView)
        );
        radiusLazy = LazyKt.lazy(
                new RadiusSupplier(morphView)
        );

        secondaryPaint.setColor(morphView.getSecondaryColor$common_mobile_release());
        secondaryPaint.setAntiAlias(true);
        // Round caps apply only to the stroke paint; primaryPaint keeps the default FILL style, so
        // the circle is drawn solid.
        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);

        primaryPaint.setColor(morphView.getPrimaryColor$common_mobile_release());
        primaryPaint.setAntiAlias(true);

        // Timing: forward runs main over 0 to 400 ms and cross over 100 to 400 ms; reverse runs
        // main over 100 to 400 ms and cross over 0 to 300 ms. mainAnimator, which finishes the
        // morph, therefore never ends before crossAnimator.
        if (!isForward) {
            mainAnimator.setStartDelay(100L);
        }

        mainAnimator.setDuration(isForward ? 400L : 300L);
        mainAnimator.addUpdateListener(animator -> updateMainProgress(this, morphView, animator));
        ViewExtensionsKt.addOnAnimationEndListener(mainAnimator, animator -> {
            setFinished(true);
            return Unit.INSTANCE;
        });

        if (isForward) {
            crossAnimator.setStartDelay(100L);
        }

        crossAnimator.setDuration(300L);
        crossAnimator.addUpdateListener(animator -> updateCrossProgress(this, morphView, animator));
    }

    /**
     * Update listener body: stores the value and requests a redraw.
     */
    public static final void updateMainProgress(CircleLinesMorph this$0, MorphView $morphView, ValueAnimator it) {
        this$0.mainProgress = ViewExtensionsKt.getAnimatedFloat(it);
        $morphView.invalidate();
    }

    public static final void updateCrossProgress(CircleLinesMorph this$0, MorphView $morphView, ValueAnimator it) {
        this$0.crossProgress = ViewExtensionsKt.getAnimatedFloat(it);
        $morphView.invalidate();
    }

    @Override
    public void snapToEnd() {
        // end() jumps each animator to its end value and fires its listeners, even if it never
        // started.
        mainAnimator.end();
        crossAnimator.end();
        getMorphView().invalidate();
        setFinished(true);
    }

    @Override
    public Morph reversed(boolean shouldAnimate) {
        // A new instance running in the opposite direction.
        return new CircleLinesMorph(getMorphView(), !isForward(), shouldAnimate);
    }

    @Override
    public void draw(Canvas canvas) {
        // Stroke width scales with mainProgress: an item width of 8 gives 10 at progress 1 and 5
        // at 0.5.
        secondaryPaint.setStrokeWidth(getStrokeWidth() * mainProgress);

        // With radius 100, progress 0 puts the stroke origin at (100, 0), the top center; progress
        // 1 puts it at (62.5, 100).
        float mainLength = getRadius() - getRadius()/2 * mainProgress * 0.75f;
        float mainSecondBound =
                getRadius() * mainProgress;

        // First segment length: 85 at progress 0 and 42.5 at progress 1 for radius 100.
        float subLines = (getRadius()/2 + getRadius()/2 * (1 - mainProgress)) * 0.85f;
        // Negative, so the second segment points along -y of the rotated frame; with radius 100 it
        // reaches -80 at crossProgress 1.
        float crossLine = -getRadius() * 0.8f * crossProgress;

        // Centered in the view and inset by half the outline width: radius 100 with outline 6
        // draws radius 97.
        canvas.drawCircle(
                getRadius(),
                getRadius(),
                getRadius() - getMorphView().getOutlineWidth$common_mobile_release()/2,
                primaryPaint
        );

        // the line turns from vertical towards 45 degrees while the second stroke grows
        canvas.translate(mainLength, mainSecondBound);
        canvas.rotate(90f - 45 * mainProgress);

        // Drawn along +x of the rotated frame, so at 90 degrees this segment points straight down.
        canvas.drawLine(0f, 0f, subLines, 0f, secondaryPaint);
        // Moves to the first segment's end, so the second segment starts there at a right angle to
        // it.
        canvas.translate(subLines, 0f);
        canvas.drawLine(0f, 0f, 0f, crossLine, secondaryPaint);
    }

    @Override
    public void start() {
        // Both fractions share the same start and end values.
        float startValue = isForward() ? 0f : 1f;
        float endValue = isForward() ? 1f : 0f;

        mainProgress = startValue;
        crossProgress = startValue;

        mainAnimator.setFloatValues(startValue, endValue);
        crossAnimator.setFloatValues(startValue, endValue);

        if (shouldAnimate()) {
            mainAnimator.start();
            crossAnimator.start();
        } else {
            snapToEnd();
        }
    }

    public static final class Companion {}

    /**
     * Evaluated once through strokeWidthLazy.
     */
    public static final class StrokeWidthSupplier extends Lambda<Float> implements Function0<Float> {
        public final MorphView morphView;

        @Override
        public final Float invoke() {
            return morphView.getItemWidth$common_mobile_release() * 1.25f;
        }

        public StrokeWidthSupplier(MorphView morphView) {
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
