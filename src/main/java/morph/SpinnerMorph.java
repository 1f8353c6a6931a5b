/*
 * Draws a rotating arc that repeatedly grows to a full ring and shrinks away, as an indefinite
 * loading indicator. Three infinitely repeating animators drive the arc's start angle, its sweep
 * and the canvas rotation. Only the start-angle listener invalidates the view, and draw rebuilds
 * the arc path from the three stored values. In this class only snapToEnd, which cancels the
 * animators, marks the spinner finished.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.extensions.ViewExtensionsKt;
import app.widget.RectUtils;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerMorph extends Morph {
    public static final Companion Companion = new Companion(null);

    /*
     * Lazily resolved radius
     */
    public final Lazy radius$delegate = LazyKt.lazy(new SpinnerRadiusSupplier(getMorphView()));

    public final Paint arcPaint = new Paint();

    // Animator for changing the sweep start angle
    public final ValueAnimator sweepAnimator = new ValueAnimator();
    // Animator for changing the sweep angle
    public final ValueAnimator sweepEndAnimator = new ValueAnimator();
    // Animator for rotating the arc
    public final ValueAnimator rotationAnimator = new ValueAnimator();

    // The current start angle in degrees
    public float sweepStart;
    // The current sweep angle in degrees
    public float sweepEnd;
    // The current rotation amount in degrees
    public float rotation;

    public final RectF arcBounds = new RectF();
    public final Path arcPath = new Path();

    private final float getRadius() {
        return ((Number) radius$delegate.getValue()).floatValue();
    }

    public SpinnerMorph(MorphView morphView) {
        super(morphView, true, true);

        // Marked queued so that, when another morph is enqueued after it, MorphQueue.enqueue snaps
        // it to its end; the resulting finish callback starts the new morph.
        setQueued(true);

        arcPaint.setColor(morphView.getPrimaryColor$common_mobile_release());
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(morphView.getOutlineWidth$common_mobile_release());

        sweepAnimator.setDuration(2500L);
        sweepAnimator.addUpdateListener(animator -> onSweepStartUpdate(this, morphView, animator));
        // A repeat count of -1 is ValueAnimator.INFINITE, so this animator and the two below never
        // reach their end.
        sweepAnimator.setRepeatCount(-1);

        sweepEndAnimator.setDuration(2500L);
        sweepEndAnimator.addUpdateListener(animator -> onSweepEndUpdate(this, animator));
        sweepEndAnimator.setRepeatCount(-1);

        // Rotation cycles every second, independently of the 2.5 s sweep cycle.
        rotationAnimator.setDuration(1000L);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.addUpdateListener(animator -> onRotationUpdate(this, animator));
        rotationAnimator.setRepeatCount(-1);

    }

    public static final void onSweepStartUpdate(SpinnerMorph this$0, MorphView morphView, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(morphView, "$morphView");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.sweepStart = ViewExtensionsKt.getAnimatedFloat(it);

        // invalidate view to draw the new arc positions
        morphView.invalidate();
    }

    public static final void onSweepEndUpdate(SpinnerMorph this$0, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.sweepEnd = ViewExtensionsKt.getAnimatedFloat(it);

        // view invalidation is done by the listener above (sweepAnimator)
    }

    public static final void onRotationUpdate(SpinnerMorph this$0, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.rotation = ViewExtensionsKt.getAnimatedFloat(it);

        // view invalidation is done by the listener above (sweepAnimator)
    }

    @Override
    public void snapToEnd() {
        // Stop all animations
        sweepAnimator.cancel();
        sweepEndAnimator.cancel();
        rotationAnimator.cancel();

        setFinished(true);
    }

    @Override
    public Morph reversed(boolean animate) {
        // Ignores animate and direction: the replacement is always a new forward, animated
        // spinner.
        return new SpinnerMorph(getMorphView());
    }

    @Override
    public void draw(Canvas canvas) {
        // The CLEAR mode wipes the canvas whatever color is passed.
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Clear canvas beforehand
        canvas.drawColor(arcPaint.getColor(), PorterDuff.Mode.CLEAR);

        // Center the drawing
        canvas.translate(getRadius(), getRadius());

        // Apply rotation to the canvas
        canvas.rotate(rotation);

        // arcTo appends to the path, so resetting first keeps arcs from earlier frames out of it.
        arcPath.reset();
        // arcBounds is set only in start, so draw relies on start having run.
        arcPath.arcTo(arcBounds, sweepStart, sweepEnd);

        canvas.drawPath(arcPath, arcPaint);
    }

    /**
     * Radius 50 with stroke width 4 gives arc bounds of half-size 46 around the translated center.
     */
    @Override
    public void start() {
        // Set arc bounds
        RectUtils.setSymmetric(arcBounds, getRadius() - arcPaint.getStrokeWidth());

        // Start animations
        sweepAnimator.setFloatValues(0.0f, 0.0f, 360.0f);
        // Keyframes are spread evenly and both animators share duration and timing, so in the
        // first half the start stays 0 while the sweep grows to 360, a full ring at the midpoint;
        // in the second half the start moves to 360 while the sweep drops to 0, keeping the arc's
        // end fixed at 360.
        sweepEndAnimator.setFloatValues(0.0f, 360.0f, 0.0f);
        rotationAnimator.setFloatValues(0.0f, 360.0f);

        // All three are started together, so the two sweep animators stay in phase.
        sweepAnimator.start();
        sweepEndAnimator.start();
        rotationAnimator.start();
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
}
