/*
 * Draws three dots in a row about the view's center and animates their size. start drives scale
 * from 0 to 1 when forward, or from 1 to 0 otherwise. Each animator update stores the value and
 * invalidates the view, and draw multiplies stroke width and dot radius by scale. Sizes come from
 * lazily cached values derived from the view's radius and item width. Either the animator's end
 * listener or snapToEnd marks the morph finished through setFinished.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DotsMorph extends Morph {
    public final Paint dotPaint;
    public final ValueAnimator animator;

    // For describing an animation progress (0.0 to 1.0)
    public float scale;

    /*
     * Lazily resolved radius
     */
    public final Lazy radiusProvider;

    /*
     * Stroke width of the dots
     */
    public final Lazy widthProvider;

    /*
     * Radius of a dot
     */
    public final Lazy offsetProvider;

    /*
     * The horizontal spacing between dots
     */
    public final Lazy spacingProvider;

    /**
     * Resolved from the view on first access; the dot radius and the spacing are both derived from
     * it.
     */
    private final float getRadius() {
        return ((Number) radiusProvider.getValue()).floatValue();
    }

    public final float getDotRadius() {
        return ((Number) offsetProvider.getValue()).floatValue();
    }

    private final float getWidth() {
        return ((Number) widthProvider.getValue()).floatValue();
    }

    public final float getSpacing() {
        return ((Number) spacingProvider.getValue()).floatValue();
    }

    public DotsMorph(MorphView morphView, boolean forward, boolean animate) {
        super(morphView, forward, animate);

        dotPaint = new Paint();
        animator = new ValueAnimator();

        radiusProvider = LazyKt.lazy(new DotRadiusSupplier(morphView));
        widthProvider = LazyKt.lazy(new DotWidthSupplier(morphView));
        // Radius 100 gives a dot radius of 15 here and a spacing of 45 below.
        offsetProvider = LazyKt.lazy(new Function0<Float>() {
            public final Float invoke() {
                return access$getRadius(DotsMorph.this) * 0.15f;
            }
        });
        spacingProvider = LazyKt.lazy(new Function0<Float>() {
            public final Float invoke() {
                return access$getRadius(DotsMorph.this) * 0.45f;
            }
        });

        dotPaint.setColor(morphView.getPrimaryColor$common_mobile_release());
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> onScaleUpdate(this, morphView, animation));
        ViewExtensionsKt.addOnAnimationEndListener(animator, new Function1() {
            public final void finish(ValueAnimator it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DotsMorph.this.setFinished(true);
            }

            @Override
            public Object invoke(Object o) {
                finish((ValueAnimator) o);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Copies the animator's current float into scale and invalidates, which is how each frame
     * reaches draw.
     */
    public static final void onScaleUpdate(DotsMorph this$0, MorphView morphView, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(morphView, "$morphView");
        Intrinsics.checkNotNullParameter(it, "it");

        this$0.scale = ViewExtensionsKt.getAnimatedFloat(it);
        morphView.invalidate();
    }

    /**
     * end() assigns the animator's end value through the update listener, leaving scale at 1
     * forward or 0 reversed; setFinished returns early if the end listener already finished the
     * morph.
     */
    @Override
    public void snapToEnd() {
        // Set final state immediately
        animator.end();

        // Redraw using the final [scale]
        getMorphView().invalidate();

        setFinished(true);
    }

    @Override
    public DotsMorph reversed(boolean animate) {
        // Builds a fresh morph on the same view with the opposite direction; this one is left
        // unchanged.
        return new DotsMorph(getMorphView(), !isForward(), animate);
    }

    @Override
    public void draw(Canvas canvas) {
        // With radius 100, item width 4 and scale 0.5, the stroke width is 3 and each dot has
        // radius 7.5, at x -45, 0 and 45 from the center.
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Get the current stroke width
        dotPaint.setStrokeWidth(getWidth() * scale);

        // Center canvas drawing
        canvas.translate(getRadius(), getRadius());

        // draw the dots
        canvas.drawCircle(-(getSpacing()), 0.0f, getDotRadius() * scale, dotPaint);
        canvas.drawCircle(0.0f, 0.0f, getDotRadius() * scale, dotPaint);
        canvas.drawCircle((getSpacing()), 0.0f, getDotRadius() * scale, dotPaint);
    }

    @Override
    public void start() {
        // Setting scale first means a draw before the first animator update already shows the
        // start state.
        scale = isForward() ? 0.0f : 1.0f;

        float start = scale;
        float end = isForward() ? 1.0f : 0.0f;
        animator.setFloatValues(start, end);

        // Without animation, snapToEnd jumps straight to the end value and finishes at once.
        if (shouldAnimate()) {
            animator.start();
        } else {
            snapToEnd();
        }
    }

    /**
     * Gives the anonymous offset and spacing suppliers access to the private getRadius.
     */
    public static final float access$getRadius(DotsMorph $this) {
        return $this.getRadius();
    }

}
