/*
 * Animates a filled circle that grows around the point (radius, radius), or shrinks in reverse,
 * clipped to a triangle. start builds the triangle path and sets the animator's range. Each
 * animator update stores the animated value in progress and invalidates the view, whose draw pass
 * paints the circle at that progress. Reaching the end, by animating or through snapToEnd, marks
 * the morph finished.
 */
package morph;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import app.extensions.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CircleMorphAnimator extends Morph {
    public final Paint paint = new Paint();
    public final ValueAnimator animator = new ValueAnimator();
    public final Lazy radius$delegate;
    public final Path path;
    /**
     * Animated size fraction between 0 and 1; written by the update listener and read in draw.
     */
    public float progress;

    /**
     * The radius comes from RadiusProvider through a Kotlin lazy delegate, so it is read from the
     * view once, on first use, and cached.
     */
    private final float getRadius() {
        return ((Number) (this.radius$delegate.getValue())).floatValue();
    }

    public static final void updateProgress(CircleMorphAnimator morph, MorphView morphView, ValueAnimator it) {
        morph.progress = ViewExtensionsKt.getAnimatedFloat(it);
        morphView.invalidate();
    }

    @Override
    public void snapToEnd() {
        this.animator.end();
        this.getMorphView().invalidate();
        this.setFinished(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // The circle's radius is half the view radius scaled by progress: with radius 60 it is 15
        // at progress 0.5 and 30 at 1.
        canvas.translate(this.getRadius(), this.getRadius());
        Path path = this.path;
        Paint paint = this.paint;
        canvas.clipPath(path);
        canvas.drawCircle(0.0F, 0.0F, this.getRadius() / (float) 2 * this.progress, paint);
    }

    @Override
    public void start() {
        // Triangle outline used as the clip for the growing circle
        this.path.lineTo(-0.2F * this.getRadius(), this.getRadius() / (float) 3);
        // With radius 60 the vertices are (-12, 20), (20, 0) and (-12, -20); the first line starts
        // from the path's initial point (0, 0), which lies inside that triangle.
        this.path.lineTo(this.getRadius() / (float) 3, 0.0F);
        this.path.lineTo(-0.2F * this.getRadius(), -this.getRadius() / (float) 3);
        this.path.lineTo(-0.2F * this.getRadius(), this.getRadius() / (float) 3);
        this.path.close();
        // progress takes the start value at once, so a draw before the first update already uses
        // it; forward runs 0 to 1, reversed 1 to 0.
        float progress = this.isForward() ? 0.0F : 1.0F;
        this.progress = progress;
        progress = this.isForward() ? 1.0F : 0.0F;
        this.animator.setFloatValues(new float[]{this.progress, progress});
        if (this.shouldAnimate()) {
            this.animator.start();
        } else {
            // snapToEnd ends the animator, which applies its final value, so the update listener
            // moves progress to the target.
            this.snapToEnd();
        }
    }

    @Override
    public CircleMorphAnimator reversed(boolean delayed) {
        // The new animator runs the opposite direction on the same view; this instance's progress
        // is not carried over.
        return new CircleMorphAnimator(this.getMorphView(), !this.isForward(), delayed);
    }

    public CircleMorphAnimator(MorphView morphView, boolean forward, boolean delayed) {
        super(morphView, forward, delayed);
        this.radius$delegate = LazyKt.lazy(new RadiusProvider(morphView));
        this.path = new Path();
        this.paint.setColor(morphView.getPrimaryColor$common_mobile_release());
        this.paint.setAntiAlias(true);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.addUpdateListener(it -> updateProgress(this, morphView, it));
        ViewExtensionsKt.addOnAnimationEndListener(this.animator, new Function1() {
            @Override
            public Object invoke(Object o) {
                this.onAnimationEnd((ValueAnimator) o);
                return Unit.INSTANCE;
            }

            public final void onAnimationEnd(ValueAnimator it) {
                setFinished(true);
            }
        });
    }
}
