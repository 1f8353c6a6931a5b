/*
 * Draws a two-bar pause symbol about the view's center and grows or shrinks it. start sets
 * progress to 0 and animates it to 1 when forward, or the reverse otherwise. Each update stores
 * progress and invalidates the view, and draw scales bar height and stroke width by it. Radius,
 * bar width and bar offset are cached lazily from the view. The animator's end listener or
 * snapToEnd marks the morph finished.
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

public final class PauseMorph extends Morph {
    public final ValueAnimator animator;

    // For describing an animation progress (0.0 to 1.0)
    public float progress;

    public final Paint barPaint;

    /*
     * Lazily resolved radius
     */
    public final Lazy radiusProvider;

    /*
     * Width of the pause bars
     */
    public final Lazy widthProvider;

    /*
     * Center offset from the horizontal center
     */
    public final Lazy offsetProvider;

    private final float getRadius() {
        return ((Number) radiusProvider.getValue()).floatValue();
    }

    private final float getOffset() {
        return ((Number) offsetProvider.getValue()).floatValue();
    }

    private final float getWidth() {
        return ((Number) widthProvider.getValue()).floatValue();
    }

    public PauseMorph(MorphView morphView, boolean forward, boolean animate) {
        super(morphView, forward, animate);

        radiusProvider = LazyKt.lazy(new PauseRadiusSupplier(morphView));
        widthProvider = LazyKt.lazy(new PauseItemWidthSupplier(morphView));
        // Radius 60 gives an offset of 12, so the bars sit 12 to each side of center.
        offsetProvider = LazyKt.lazy(new Function0<Float>() {
            public final Float invoke() {
                return access$getRadius(PauseMorph.this) / 5;
            }
        });

        barPaint = new Paint();
        barPaint.setColor(morphView.getPrimaryColor$common_mobile_release());
        barPaint.setAntiAlias(true);
        barPaint.setStrokeCap(Paint.Cap.ROUND);

        animator = new ValueAnimator();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> onProgressUpdate(this, morphView, animation));
        ViewExtensionsKt.addOnAnimationEndListener(animator, new Function1() {
            public final void finish(ValueAnimator it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PauseMorph.this.setFinished(true);
            }

            @Override
            public Object invoke(Object p1) {
                finish((ValueAnimator) p1);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Copies the animator's current value into progress and requests a redraw, which is how draw
     * sees each frame.
     */
    public static final void onProgressUpdate(PauseMorph this$0, MorphView morphView, ValueAnimator it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(morphView, "$morphView");
        Intrinsics.checkNotNullParameter(it, "it");

        this$0.progress = ViewExtensionsKt.getAnimatedFloat(it);
        morphView.invalidate();
    }

    /**
     * end() assigns the animator's end value through the update listener, leaving progress at 1
     * forward or 0 reversed.
     */
    @Override
    public void snapToEnd() {
        // Set final state immediately
        animator.end();

        // Redraw using the final [progress]
        getMorphView().invalidate();

        setFinished(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // With radius 60, item width 4 and progress 1, each bar runs from y 20 to -20 at x -12 or
        // 12 with stroke 6; at progress 0 both collapse to zero length and width.
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // Calculate the half height of the bars
        float center = (getRadius() / 3) * progress;

        // Get the current width of the 'pause' bars
        barPaint.setStrokeWidth(getWidth() * progress);

        // Center canvas drawing
        canvas.translate(getRadius(), getRadius());

        // Draw left 'pause' bar
        canvas.drawLine(-getOffset(), center, -getOffset(), -center, barPaint);

        // Draw right 'pause' bar
        canvas.drawLine(getOffset(), center, getOffset(), -center, barPaint);
    }

    @Override
    public void start() {
        // Setting progress before starting means a draw before the first update shows the start
        // state.
        progress = isForward() ? 0.0f : 1.0f;

        float start = progress;
        float end = isForward() ? 1.0f : 0.0f;
        animator.setFloatValues(start, end);

        // Without animation, snapToEnd jumps to the end value and finishes at once.
        if (shouldAnimate()) {
            animator.start();
        } else {
            snapToEnd();
        }
    }

    @Override
    public PauseMorph reversed(boolean animate) {
        // Returns a new morph on the same view heading the other way; this one is untouched.
        return new PauseMorph(getMorphView(), !isForward(), animate);
    }

    /**
     * Lets the anonymous offset supplier read the private radius.
     */
    public static final float access$getRadius(PauseMorph $this) {
        return $this.getRadius();
    }
}
