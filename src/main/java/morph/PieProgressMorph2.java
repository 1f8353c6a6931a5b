/*
 * Fills a pie wedge on a PieChartProgressBar, from 12 o'clock clockwise through the bar's current
 * progress degrees. start animates those degrees from the current value to the desired one over
 * 300 ms, writing each frame back to the bar and invalidating it. snapToEnd writes the desired
 * value at once. The morph is always forward, and the bar also serves as its MorphView.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.extensions.ViewExtensionsKt;
import app.widget.RectUtils;

import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PieProgressMorph2 extends Morph {
    public final PieChartProgressBar progressBar;
    public final Paint piePaint = new Paint();
    public final RectF pieBounds = new RectF();
    public final ValueAnimator animator = new ValueAnimator();

    /*
     * Lazily resolved radius
     */
    public final Lazy radiusProvider = LazyKt.lazy(new Function0<Float>() {
        // The lazy defers reading progressBar, which the constructor body assigns only after field
        // initializers have run.
        public final Float invoke() {
            return getProgressBar(PieProgressMorph2.this).getRadius$common_mobile_release();
        }
    });

    public static final Companion Companion = new Companion(null);

    private final float getRadius() {
        return ((Number) radiusProvider.getValue()).floatValue();
    }

    public PieProgressMorph2(PieChartProgressBar progressBar, boolean animate) {
        super(progressBar, true, animate);
        this.progressBar = progressBar;

        piePaint.setColor(progressBar.getPrimaryColor$common_mobile_release());
        piePaint.setAntiAlias(true);

        animator.setDuration(300L);
        animator.addUpdateListener(animation -> onProgressUpdate(this, animation));
        ViewExtensionsKt.addOnAnimationEndListener(animator, new Function1() {
            public final void finish(ValueAnimator it) {
                Intrinsics.checkNotNullParameter(it, "it");

                PieProgressMorph2.this.setFinished(true);
            }

            @Override
            public Object invoke(Object o1) {
                finish((ValueAnimator) o1);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Stores each animated value in the bar as its current degrees, so draw reads progress from
     * the bar rather than from this morph.
     */
    public static final void onProgressUpdate(PieProgressMorph2 this$0, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        this$0.progressBar.setCurrentProgressDegrees$common_mobile_release(
                ViewExtensionsKt.getAnimatedFloat(it));
        this$0.progressBar.invalidate();
    }

    @Override
    public void snapToEnd() {
        // cancel() leaves the value where it stopped, so the desired degrees are written
        // explicitly before the redraw.
        animator.cancel();

        progressBar.setCurrentProgressDegrees$common_mobile_release(
                progressBar.getDesiredProgressDegrees$common_mobile_release());
        progressBar.invalidate();

        setFinished(true);
    }

    @Override
    public Morph reversed(boolean animate) {
        // Ignores direction: the replacement also animates toward the bar's desired degrees.
        return new PieProgressMorph2(progressBar, animate);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Bounds are computed once, on the first draw; radius 50 with outline width 4 gives a
        // half-size of 48 about the translated center.
        if (pieBounds.isEmpty()) {
            float inset = progressBar.getOutlineWidth$common_mobile_release() / 2;
            RectUtils.setSymmetric(pieBounds, getRadius() - inset);
        }

        // center canvas drawing
        canvas.translate(getRadius(), getRadius());

        // -90 degrees points to 12 o'clock, and useCenter true closes the arc through the center;
        // 90 degrees of progress fills the quarter up to 3 o'clock.
        canvas.drawArc(pieBounds, -90.0f,
                progressBar.getCurrentProgressDegrees$common_mobile_release(),
                true, piePaint);
    }

    @Override
    public void start() {
        // Animation starts from whatever current value the bar holds, so a partly drawn pie
        // continues from there.
        if (shouldAnimate()) {
            animator.setFloatValues(
                    progressBar.getCurrentProgressDegrees$common_mobile_release(),
                    progressBar.getDesiredProgressDegrees$common_mobile_release());
            animator.start();
        } else {
            snapToEnd();
        }
    }

    /*
     * Companion Object
     */

    public static final class Companion {
        public Companion() {
            /* Do nothing */
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Static accessor used by the lazy radius supplier.
     */
    public static final PieChartProgressBar getProgressBar(PieProgressMorph2 $this) {
        return $this.progressBar;
    }
}
