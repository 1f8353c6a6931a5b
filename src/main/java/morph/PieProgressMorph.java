/*
 * Animates a downward arrow on a PieChartProgressBar: a vertical stroke that slides down and
 * lengthens, with two head strokes at its lower end. mainAnimator drives progress, which sets the
 * stroke's offset and length. fadeAnimator drives secondProgress, which sets the length of the
 * head strokes. Only the main update listener invalidates the bar, and the end of the main
 * animator marks the morph finished. start() resets the bar's pie progress to zero degrees before
 * setting the ranges.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PieProgressMorph extends Morph {

    public static final Companion Companion = new Companion();

    private final Paint paint;
    private final ValueAnimator mainAnimator;
    private final ValueAnimator fadeAnimator;
    private float progress;
    private float secondProgress;

    /**
     * Serves as the morph's view and supplies the colors, radius and outline width; it is also the
     * view invalidated on each update.
     */
    private final PieChartProgressBar progressBar;

    private final Lazy radiusLazy;
    public final float getRadius() {
        return ((Number) this.radiusLazy.getValue()).floatValue();
    }

    public PieProgressMorph(
            PieChartProgressBar progressBar,
            boolean isForward,
            boolean shouldAnimate
    ) {
        super(progressBar, isForward, shouldAnimate);

        this.progressBar = progressBar;
        this.paint = new Paint();
        this.mainAnimator = new ValueAnimator();
        this.fadeAnimator = new ValueAnimator();
        this.radiusLazy = LazyKt.lazy(
                new ProgressRadiusSupplier()
        );

        this.paint.setAntiAlias(true);
        this.paint.setColor(progressBar.getPrimaryColor$common_mobile_release());
        // Stroke width is set once here, not on each draw.
        this.paint.setStrokeWidth(progressBar.getItemWidth$common_mobile_release());
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        this.mainAnimator.setDuration(400L);
        this.mainAnimator.addUpdateListener(animator -> {
            updateProgress(this, animator);
        });
        ViewExtensionsKt.addOnAnimationEndListener(this.mainAnimator, anim -> {
            this.setFinished(true);
            return Unit.INSTANCE;
        });

        // Timing: forward runs main over 0 to 400 ms and fade over 200 to 400 ms; reverse runs
        // fade over 0 to 200 ms while main runs the full 400 ms.
        this.fadeAnimator.setDuration(200L);

        if (isForward) {
            this.fadeAnimator.setStartDelay(200L);
        }

        this.fadeAnimator.addUpdateListener(animator -> {
            updateSecondProgress(this, animator);
        });
    }

    /**
     * Update listener body: stores the value and redraws the bar.
     */
    public static final void updateProgress(
            PieProgressMorph this$0,
            ValueAnimator it
    ) {
        this$0.progress = ViewExtensionsKt.getAnimatedFloat(it);
        this$0.progressBar.invalidate();
    }

    /**
     * Does not invalidate; the main animator's window covers the fade's window in both directions,
     * so its redraws pick up this value.
     */
    public static final void updateSecondProgress(PieProgressMorph this$0, ValueAnimator it) {
        this$0.secondProgress = ViewExtensionsKt.getAnimatedFloat(it);
    }

    @Override
    public void snapToEnd() {
        // end() jumps to the end values and fires the listeners, even on animators that never
        // started.
        this.mainAnimator.end();
        this.fadeAnimator.end();
        this.progressBar.invalidate();
        this.setFinished(true);
    }

    @Override
    public Morph reversed(final boolean shouldAnimate) {
        return new PieProgressMorph(progressBar, !isForward(), shouldAnimate);
    }

    @Override
    public void draw(Canvas canvas) {
        // Example, radius 40 with both fractions at 1: the stroke starts 20 px below the outline,
        // is 30 px long, and each head stroke reaches 10 px on both axes.
        float verticalProgress = getRadius() * 0.75f * progress;
        float dHalf = getRadius() * 0.5f;
        float dynamicOffset = dHalf * progress;
        float delta = getRadius() * 0.25f * secondProgress;

        // vertical stroke moving down, then the arrow head at its end
        canvas.translate(getRadius(), progressBar.getOutlineWidth$common_mobile_release() + dynamicOffset);
        canvas.drawLine(0f, 0f, 0f, verticalProgress, paint);

        canvas.translate(0f, verticalProgress);
        // Both head lines rise from the tip to (±delta, -delta), forming a V that opens upwards.
        canvas.drawLine(0f, 0f, delta, -delta, paint);
        canvas.drawLine(0f, 0f, -delta, -delta, paint);
    }

    @Override
    public void start() {
        // Clears the bar's pie progress before the arrow animation begins.
        progressBar.setCurrentProgressDegrees$common_mobile_release(0F);
        float startValue = isForward() ? 0F : 1F;
        float endValue = isForward() ? 1F : 0F;
        // Both fractions start from the same value and move towards the same end value.
        secondProgress = startValue;

        progress = startValue;
        fadeAnimator.setFloatValues(startValue, endValue);
        mainAnimator.setFloatValues(startValue, endValue);

        if (shouldAnimate()) {
            fadeAnimator.start();
            mainAnimator.start();
        } else {
            snapToEnd();
        }
    }

    public static final class Companion {}

    /**
     * Inner class, because it reads the enclosing morph's progressBar.
     */
    public final class ProgressRadiusSupplier extends Lambda<Float> implements Function0<Float> {

        public ProgressRadiusSupplier() {
            super(0);
        }

        @Override
        public final Float invoke() {
            return progressBar.getRadius$common_mobile_release();
        }

    }

}
