/*
 * Draws a pin-shaped path, a rounded head narrowing to a point, that grows down from the view's
 * top edge, plus a circle below the point that fades in or out. The 400 ms shape animator sets
 * shapeProgress, invalidates the view and finishes the morph when it ends. The 200 ms circle
 * animator only sets circleProgress. draw rebuilds the path from both values on every frame.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PinMorph extends Morph {
    public static final Companion Companion = new Companion(null);

    /*
     * Lazily resolved radius
     */
    public final Lazy radius$delegate = LazyKt.lazy(new PinRadiusSupplier(getMorphView()));

    public final Paint strokePaint = new Paint();
    public Paint circlePaint;

    // For describing an animation progress (from 0.0f to 1.0f)
    public float shapeProgress;
    public float circleProgress;

    public final ValueAnimator shapeAnimator = new ValueAnimator();
    public final ValueAnimator circleAnimator = new ValueAnimator();

    /**
     * The lazy radius field can call getMorphView in its initializer because field initializers
     * run after the super constructor stores the view; the radius is read on the first draw.
     */
    private final float getRadius() {
        return ((Number) radius$delegate.getValue()).floatValue();
    }

    public PinMorph(MorphView morphView, boolean forward, boolean animate) {
        super(morphView, forward, animate);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(morphView.getPrimaryColor$common_mobile_release());
        strokePaint.setStrokeWidth(morphView.getItemWidth$common_mobile_release());
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Copies the stroke paint's color, width, cap and antialiasing; only its alpha changes
        // afterwards, in draw.
        circlePaint = new Paint(strokePaint);

        shapeAnimator.setDuration(400L);
        shapeAnimator.addUpdateListener(animator -> onShapeUpdate(this, morphView, animator));
        ViewExtensionsKt.addOnAnimationEndListener(shapeAnimator, new Function1() {
            public final void finish(ValueAnimator it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PinMorph.this.setFinished(true);
            }

            @Override
            public Object invoke(Object p1) {
                finish((ValueAnimator) p1);
                return Unit.INSTANCE;
            }
        });

        circleAnimator.setDuration(200L);
        // Forward, the circle waits out the shape's first half: a 200 ms delay plus a 200 ms run
        // ends at 400 ms, together with the shape. Reversed, it fades out during the first 200 ms.
        if (forward) {
            circleAnimator.setStartDelay(200L);
        }

        circleAnimator.addUpdateListener(animator -> onCircleUpdate(this, animator));
    }

    public static final void onShapeUpdate(PinMorph this$0, MorphView morphView, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(morphView, "$morphView");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.shapeProgress = ViewExtensionsKt.getAnimatedFloat(it);

        // invalidate view to draw the new shape/circle
        morphView.invalidate();
    }

    public static final void onCircleUpdate(PinMorph this$0, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.circleProgress = ViewExtensionsKt.getAnimatedFloat(it);

        // view invalidation is done by the listener above (shapeAnimator)
    }

    @Override
    public void snapToEnd() {
        // end() assigns each animator's end value through its update listener, so both progresses
        // land on 1 forward or 0 reversed.
        shapeAnimator.end();
        circleAnimator.end();

        getMorphView().invalidate();

        setFinished(true);
    }

    @Override
    public Morph reversed(boolean animate) {
        return new PinMorph(getMorphView(), !isForward(), animate);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing uses view coordinates with no translation; at shapeProgress 0, top and bottom
        // are both 0, so the path collapses onto the top edge.
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Animate the top of the shape
        float top = getRadius() * 1.3f * shapeProgress;
        // Animate the bottom of the shape
        float bottom = getRadius() * 0.6f * shapeProgress;

        // All offsets scale with the stroke width; strokePaint keeps Paint's default fill style,
        // so the closed path is filled.
        float inset = strokePaint.getStrokeWidth() / 2;
        float nearRadius = strokePaint.getStrokeWidth() * 1.5f;
        float farRadius = strokePaint.getStrokeWidth() * 2.0f;

        /*
         * Build a 'pin' shape
         */
        Path pinShape = new Path();
        // With radius 50, stroke width 4 and shapeProgress 1, the path runs from (48, 65) up to
        // (44, 30), curves through controls at y 22 to (56, 30) and returns to (52, 65); the
        // circle, radius 4, is centered at (50, 73).
        pinShape.moveTo(getRadius() - inset, top);
        pinShape.lineTo(getRadius() - nearRadius, bottom);
        pinShape.cubicTo(
                getRadius() - nearRadius, bottom - farRadius,
                getRadius() + nearRadius, bottom - farRadius,
                getRadius() + nearRadius, bottom);
        pinShape.lineTo(getRadius() + inset, top);
        pinShape.close();

        // Draw the shape
        canvas.drawPath(pinShape, strokePaint);

        // Animate opacity of the center circle
        circlePaint.setAlpha((int) (circleProgress * 255));

        // Draw the center circle
        canvas.drawCircle(
                getRadius(),
                (getRadius() * 1.3f) + (strokePaint.getStrokeWidth() * 2),
                strokePaint.getStrokeWidth(),
                circlePaint);
    }

    @Override
    public void start() {
        // Both progresses start at the same end of the range, so a draw before the first update
        // shows the start state.
        float start = isForward() ? 0.0f : 1.0f;
        float end = isForward() ? 1.0f : 0.0f;

        circleProgress = start;
        shapeProgress = start;

        circleAnimator.setFloatValues(start, end);
        shapeAnimator.setFloatValues(start, end);

        if (shouldAnimate()) {
            circleAnimator.start();
            shapeAnimator.start();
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
}
