/*
 * Draws an X of two diagonal strokes centered in the view, optionally over a solid disk, and
 * animates the strokes' width between zero and the view's item width. One ValueAnimator with an
 * accelerate–decelerate curve drives progress. Its update listener stores the value and
 * invalidates the view, and its end listener marks the morph finished. The stroke length stays
 * fixed at a quarter of the radius on each axis, so only thickness changes. start() sets the range
 * and then either runs the animator or jumps to the end.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CrossMorph extends Morph {

    private final Paint strokePaint;
    private final Paint circlePaint;
    private final ValueAnimator animator;

    /**
     * Fixed at construction; chooses whether the disk is drawn and which color the strokes use.
     */
    private final boolean filled;
    private float progress;

    private final Lazy radiusLazy;
    private final float getRadius() {
        return ((Number) this.radiusLazy.getValue()).floatValue();
    }

    private final Lazy itemWidthLazy;
    public final float getItemWidth() {
        return ((Number) this.itemWidthLazy.getValue()).floatValue();
    }

    /**
     * Derived from radiusLazy, so its first read evaluates that lazy too.
     */
    private final Lazy quarterRadiusLazy;
    public final float getQuarterRadius() {
        return ((Number) this.quarterRadiusLazy.getValue()).floatValue();
    }


    public CrossMorph(
            final MorphView morphView,
            final boolean isForward,
            boolean shouldAnimate
    ) {
        // Defaults to the unfilled form.
        this(morphView, isForward, shouldAnimate, false);
    }

    public CrossMorph(
            final MorphView morphView,
            final boolean isForward,
            boolean shouldAnimate,
            final boolean filled
    ) {
        super(morphView, isForward, shouldAnimate);

        this.filled = filled;
        this.strokePaint = new Paint();
        this.circlePaint = new Paint();
        this.animator = new ValueAnimator();
        this.radiusLazy = LazyKt.lazy(
                new RadiusSupplier(morphView)
        );

        this.itemWidthLazy = LazyKt.lazy(
                new ItemWidthSupplier(morphView)
        );

        this.quarterRadiusLazy = LazyKt.lazy(
                new QuarterRadiusSupplier()
        );

        // When filled, the strokes use the secondary color over a primary disk; otherwise they use
        // the primary color.
        this.strokePaint.setColor(filled ? morphView.getSecondaryColor$common_mobile_release() : morphView.getPrimaryColor$common_mobile_release());
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        this.circlePaint.setColor(morphView.getPrimaryColor$common_mobile_release());
        this.circlePaint.setAntiAlias(true);

        // No duration is set, so ValueAnimator's default of 300 ms applies.
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.addUpdateListener(animation -> updateProgress(this, morphView, animation));
        ViewExtensionsKt.addOnAnimationEndListener(this.animator, it -> {
            this.setFinished(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Update listener body: stores the value and requests a redraw.
     */
    public static final void updateProgress(
            CrossMorph this$0,
            MorphView $morphView,
            final ValueAnimator it
    ) {
        this$0.progress = ViewExtensionsKt.getAnimatedFloat(it);
        $morphView.invalidate();
    }

    @Override
    public void snapToEnd() {
        // end() jumps to the end value and fires the end listener, even if the animator never
        // started.
        this.animator.end();
        this.getMorphView().invalidate();
        setFinished(true);
    }

    @Override
    public CrossMorph reversed(boolean shouldAnimate) {
        // The reversed instance is always built with filled set to false.
        return new CrossMorph(this.getMorphView(), !this.isForward(), shouldAnimate, false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Item width 6 at progress 0.5 gives width 3; at progress 0 the strokes have zero width.
        this.strokePaint.setStrokeWidth(this.getItemWidth() * this.progress);
        // Moves the origin to the view center; the disk and both diagonals are drawn around it.
        canvas.translate(this.getRadius(), this.getRadius());

        if (this.filled) {
            // Radius equal to the view radius, so the disk spans the whole view.
            canvas.drawCircle(0f, 0f, this.getRadius(), this.circlePaint);
        }

        // q is radius / 4: radius 40 gives q = 10, so each diagonal runs from (10, 10) to (-10,
        // -10).
        canvas.drawLine(this.getQuarterRadius(), this.getQuarterRadius(),
                -this.getQuarterRadius(), -this.getQuarterRadius(),
                this.strokePaint);

        canvas.drawLine(this.getQuarterRadius(), -this.getQuarterRadius(),
                -this.getQuarterRadius(), this.getQuarterRadius(),
                this.strokePaint);
    }

    @Override
    public void start() {
        // Forward thickens the strokes from 0 to full width; reverse thins them.
        float startValue = this.isForward() ? 0f : 1f;
        float endValue = this.isForward() ? 1f : 0f;

        // Set before starting, so a draw before the first frame shows the start pose.
        this.progress = startValue;
        this.animator.setFloatValues(startValue, endValue);

        if (this.shouldAnimate()) {
            this.animator.start();
        } else {
            this.snapToEnd();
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

    public static final class ItemWidthSupplier extends Lambda<Float> implements Function0<Float> {
        public final MorphView morphView;

        @Override
        public final Float invoke() {
            return morphView.getItemWidth$common_mobile_release();
        }

        public ItemWidthSupplier(MorphView morphView) {
            super(0);
            this.morphView = morphView;
        }
    }

    /**
     * Not static, because it reads getRadius() of the enclosing morph.
     */
    public final class QuarterRadiusSupplier extends Lambda<Float> implements Function0<Float> {

        @Override
        public final Float invoke() {
            return getRadius()/4;
        }

        QuarterRadiusSupplier() {
            super(0);
        }
    }

}
