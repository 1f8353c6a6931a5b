/*
 * Draws a rounded, stroked outline in one color whose opacity changes when pressed. onStateChange
 * reduces the state set to state_pressed or state_active and invalidates when that changes. draw
 * then sets the alpha from the state and strokes a rectangle inset by half the stroke width, using
 * the corner radius dimension.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.misc.DimenRes;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class AuthButtonDrawable extends Drawable {
    public final Context context;
    public final Paint paint;
    /**
     * Holds either android.R.attr.state_pressed or state_active, never a full state set.
     */
    public int state;

    public AuthButtonDrawable(Context context, int color) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.state = android.R.attr.state_active;
        Paint paint2 = new Paint();
        paint2.setColor(color);
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(context.getResources().getDimension(DimenRes.auth_button_stroke_width));
        paint2.setStyle(Paint.Style.STROKE);
        this.paint = paint2;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Pressed draws at alpha 100 out of 255. Because this runs on every draw, it overwrites
        // any alpha set through setAlpha.
        this.paint.setAlpha(this.state == android.R.attr.state_pressed ? 100 : 255);
        // A stroke is centered on its path, so insetting by half its width keeps the whole line
        // inside the canvas. With a 4 px stroke on a 100 × 40 canvas, the rectangle runs from (2,
        // 2) to (98, 38).
        canvas.drawRoundRect(new RectF(this.paint.getStrokeWidth() / 2.0f, this.paint.getStrokeWidth() / 2.0f, ((float) canvas.getWidth()) - (this.paint.getStrokeWidth() / 2.0f), ((float) canvas.getHeight()) - (this.paint.getStrokeWidth() / 2.0f)), (float) this.context.getResources().getDimensionPixelSize(DimenRes.auth_button_corner_radius), (float) this.context.getResources().getDimensionPixelSize(DimenRes.auth_button_corner_radius), this.paint);
    }

    @Override
    public int getOpacity() {
        return this.paint.getAlpha();
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        Intrinsics.checkNotNullParameter(stateSet, "state");
        int newState = ArraysKt.contains(stateSet, android.R.attr.state_pressed) ? android.R.attr.state_pressed : android.R.attr.state_active;
        // Redraws only when the pressed state flips.
        if (newState != this.state) {
            invalidateSelf();
        }
        this.state = newState;
        return super.onStateChange(stateSet);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
