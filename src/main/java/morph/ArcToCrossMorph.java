/*
 * Animates a stroked 270-degree arc with a two-stroke head at its end on a MorphView canvas.
 * mainAnimator drives progress, which sets the arc's radius and rotation. secondaryAnimator drives
 * secondProgress, which sets the length of the head strokes. start() must be called first, because
 * it sets both animators' ranges; draw() then reads the two fields on each redraw that the main
 * animator's updates request. When the main animator ends, the morph is marked finished and the
 * optional onEnd callback runs.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.extensions.ViewExtensionsKt;
import app.widget.RectUtils;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArcToCrossMorph extends Morph {

    public static final Companion Companion = new Companion();

    /**
     * Start delay in ms for the secondary animator in forward direction, and the base from which
     * morphDuration is derived.
     */
    public static final long delay = 200L;
    /**
     * 200 * 2 + 100 = 500 ms for the main animator; the secondary runs 500 - 200 = 300 ms, so in
     * forward direction its 200 ms delay makes both finish at 500 ms.
     */
    public static final long morphDuration = delay * 2 + 100;

    public static final float startAngle = 0F;
    public static final float sweepAngle = 270F;
    /**
     * -270 - 90 = -360, so the rotation in draw spans exactly one full turn as progress moves
     * between 0 and 1.
     */
    public static final float rotationStep = -sweepAngle - 90;

    private final Paint paint;
    private final RectF arcBounds;
    private final ValueAnimator mainAnimator;
    private final ValueAnimator secondaryAnimator;

    private final Function0<Unit> onEnd;

    /**
     * Main fraction: 1 at the forward start and 0 at the forward end.
     */
    private float progress;
    /**
     * Head fraction, always animated in the opposite direction to progress; 0 gives head strokes
     * of zero length.
     */
    private float secondProgress;

    /**
     * Kotlin lazy: the view's radius is read on first use and cached, so later radius changes on
     * the view are not seen by this morph.
     */
    private final Lazy radiusLazy;
    private float getRadius() {
        return ((Number) radiusLazy.getValue()).floatValue();
    }

    /**
     * Cached on first use like radiusLazy; the view radius minus its outline width, which is the
     * largest arc radius draw reaches.
     */
    private final Lazy innerRadiusLazy;
    public float getInnerRadius() {
        return ((Number) innerRadiusLazy.getValue()).floatValue();
    }

    public ArcToCrossMorph(
            final MorphView morphView,
            final boolean isForward,
            final boolean shouldAnimate
    ) {
        this(morphView, isForward, shouldAnimate, null);
    }

    public ArcToCrossMorph(
            final MorphView morphView,
            final boolean isForward,
            final boolean shouldAnimate,
            final Function0<Unit> onEnd
    ) {
        super(morphView, isForward, shouldAnimate);

        paint = new Paint();
        mainAnimator = new ValueAnimator();
        secondaryAnimator = new ValueAnimator();
        this.onEnd = onEnd;

        // Neither lazy is evaluated here; the view's values are read only when draw first asks for
        // them.
        innerRadiusLazy = LazyKt.lazy(new InnerRadiusSupplier(morphView));
        radiusLazy = LazyKt.lazy(new RadiusSupplier(morphView));
        arcBounds = new RectF();

        paint.setColor(morphView.getPrimaryColor$common_mobile_release());
        paint.setAntiAlias(true);
        // STROKE style makes drawArc draw only the curve; the stroke width itself is set on every
        // draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        mainAnimator.setDuration(morphDuration);
        // Only this listener invalidates. The main animator's window covers the secondary's in
        // both directions, so secondProgress changes still reach the screen.
        mainAnimator.addUpdateListener(animator -> updateProgress(this, morphView, animator));
        ViewExtensionsKt.addOnAnimationEndListener(mainAnimator, it -> {
            setFinished(true);
            if (this.onEnd != null) {
                this.onEnd.invoke();
            }
            return Unit.INSTANCE;
        });

        // In reverse the head shrinks over the first 300 ms with no delay, while the arc keeps
        // animating for the full 500 ms.
        if (isForward) {
            secondaryAnimator.setStartDelay(delay);
        }

        secondaryAnimator.setDuration(morphDuration - delay);
        secondaryAnimator.addUpdateListener(animator -> updateSecondProgress(this, animator));
    }

    /**
     * Update listener body for mainAnimator: it stores the animated value and requests a redraw,
     * which calls draw with the new progress.
     */
    public static void updateProgress(
            final ArcToCrossMorph this$0,
            final MorphView $morphView,
            final ValueAnimator it
    ) {
        this$0.progress = ViewExtensionsKt.getAnimatedFloat(it);
        $morphView.invalidate();
    }

    /**
     * Stores secondProgress without invalidating; the new value appears on the next redraw
     * requested by mainAnimator.
     */
    public static void updateSecondProgress(
            final ArcToCrossMorph this$0,
            final ValueAnimator it
    ) {
        this$0.secondProgress = ViewExtensionsKt.getAnimatedFloat(it);
    }

    @Override
    public void snapToEnd() {
        // ValueAnimator.end() starts an animator that has not run, jumps it to its end value and
        // fires its listeners. Calling it here therefore also runs the main end callback,
        // including onEnd.
        mainAnimator.end();
        secondaryAnimator.end();
        getMorphView().invalidate();
        setFinished(true);
    }

    @Override
    public Morph reversed(final boolean shouldAnimate) {
        // The new instance runs the opposite direction and is built with no end callback.
        return new ArcToCrossMorph(getMorphView(), !isForward(), shouldAnimate, null);
    }

    @Override
    public void draw(final Canvas canvas) {
        float innerRadius = getInnerRadius();
        // With innerRadius 40, the arc radius is 20 at progress 0 and 40 at progress 1; in forward
        // direction progress falls, so the arc shrinks.
        float startRadius = innerRadius/2;
        // the arc grows from half the inner radius up to the full inner radius
        float currentRadius = startRadius + innerRadius/2 * progress;

        // The startAngle constant is 0, so this product is 0 for any progress and the arc always
        // begins at the positive x axis of the rotated frame.
        float startAngle = ArcToCrossMorph.startAngle * progress;
        // -360 * progress; for example, progress 0.5 gives -180, a half turn counter-clockwise on
        // an Android canvas.
        float rotation = rotationStep * progress;

        // A quarter of the outer radius at full secondProgress: radius 48 gives head strokes
        // reaching 12 px on each axis.
        float crossSegmentHeight = getRadius() * 0.25f * secondProgress;

        paint.setStrokeWidth(getMorphView().getItemWidth$common_mobile_release());
        RectUtils.setSymmetric(arcBounds, currentRadius);

        // Moves the origin to the view center so arcBounds sits around it and the rotation pivots
        // there; this transform is not saved or restored.
        canvas.translate(getRadius(), getRadius());
        canvas.rotate(rotation);

        // A clockwise sweep of 270 from angle 0 ends at 270, the top of the circle in the rotated
        // frame, which is why the head is drawn at (0, -currentRadius).
        canvas.drawArc(
                arcBounds,
                startAngle,
                ArcToCrossMorph.sweepAngle,
                false,
                paint
        );

        // the two short strokes sit at the top end of the arc
        canvas.translate(0F, -currentRadius);
        // Tilts the head; the two lines below run from the arc end towards negative x, forming a V
        // whose tip sits on the arc end.
        canvas.rotate(-15F);
        canvas.drawLine(0F, 0F, -crossSegmentHeight, crossSegmentHeight, paint);
        canvas.drawLine(0F, 0F, -crossSegmentHeight, -crossSegmentHeight, paint);
    }

    @Override
    public void start() {
        // Forward runs progress 1 to 0 and secondProgress 0 to 1; reverse swaps both.
        float startValue = isForward() ? 1f : 0f;
        float endValue = isForward() ? 0f : 1f;

        // Fields are set before anything starts, so a draw before the first animation frame shows
        // the start pose.
        progress = startValue;
        secondProgress = endValue;

        mainAnimator.setFloatValues(startValue, endValue);
        secondaryAnimator.setFloatValues(endValue, startValue);

        if (shouldAnimate()) {
            mainAnimator.start();
            secondaryAnimator.start();
        } else {
            // Without animation, both animators jump to their end values at once.
            snapToEnd();
        }
    }

    public static final class Companion {}

    /**
     * Evaluated once through innerRadiusLazy.
     */
    public static final class InnerRadiusSupplier extends Lambda<Float> implements Function0<Float> {
        public final MorphView morphView;

        public InnerRadiusSupplier(MorphView morphView) {
            super(0);
            this.morphView = morphView;
        }

        @Override
        public final Float invoke() {
            return morphView.getRadius$common_mobile_release() - morphView.getOutlineWidth$common_mobile_release();
        }
    }

    public static final class RadiusSupplier extends Lambda<Float> implements Function0<Float> {
        public final MorphView morphView;

        public RadiusSupplier(MorphView morphView) {
            super(0);
            this.morphView = morphView;
        }

        @Override
        public final Float invoke() {
            return morphView.getRadius$common_mobile_release();
        }
    }
}
