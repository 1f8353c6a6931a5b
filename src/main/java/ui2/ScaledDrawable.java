/*
 * Shows another drawable scaled to cover this drawable's bounds, centered and keeping its aspect
 * ratio, with the overflow clipped. Alpha, color filter and opacity pass straight to or from the
 * target.
 */
package ui2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledDrawable extends Drawable {

    public final Drawable target;

    public ScaledDrawable(Drawable target) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        // The clip trims the parts that setBounds placed outside these bounds; save and restore
        // keep the clip from affecting later drawing.
        canvas.clipRect(this.getBounds());
        this.target.draw(canvas);
        canvas.restore();
    }

    public int getOpacity() {
        return this.target.getOpacity();
    }

    public void setAlpha(int alpha) {
        this.target.setAlpha(alpha);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        RectF drawRect = new RectF(0.0F, 0.0F, (float)this.target.getIntrinsicWidth(), (float)this.target.getIntrinsicHeight());
        RectF boundsRect = new RectF((float)left, (float)top, (float)right, (float)bottom);
        Matrix scaleMatrix = new Matrix();
        // Mapping the bounds into the intrinsic rect and inverting scales the intrinsic rect to
        // cover the bounds rather than fit inside them. A 100x50 target in 200x200 bounds gets
        // bounds (-100, 0, 300, 200), and draw clips off the sides.
        scaleMatrix.setRectToRect(boundsRect, drawRect, Matrix.ScaleToFit.CENTER);
        Matrix inverseMatrix = new Matrix();
        scaleMatrix.invert(inverseMatrix);
        inverseMatrix.mapRect(drawRect);
        this.target.setBounds(Math.round(drawRect.left),
                Math.round(drawRect.top),
                Math.round(drawRect.right),
                Math.round(drawRect.bottom));
        // super records the bounds that draw later clips to.
        super.setBounds(left, top, right, bottom);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.target.setColorFilter(colorFilter);
    }

    public void setBounds(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // Delegates to the int overload above, which also recomputes the target's bounds.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
