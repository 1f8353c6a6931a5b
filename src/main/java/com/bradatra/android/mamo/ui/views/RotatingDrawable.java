/*
 * Draws one wrapped drawable rotated about the centre of its bounds by the rotation angle in
 * degrees. onExpand animates that angle from 0 to 45 with an overshoot, and onCollapse from 45
 * back to 0 with deceleration, both over the given duration. The animator changes the angle
 * through setRotation, which asks for a redraw on each frame.
 */
package com.bradatra.android.mamo.ui.views;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Keep;

import app.util.TimeRangeListener;

public final class RotatingDrawable extends LayerDrawable implements TimeRangeListener {

    public float rotation;

    @Override
    public void onExpand(long duration) {
        // The property name "rotation" is resolved to getRotation and setRotation, which @Keep
        // holds through code shrinking.
        ObjectAnimator animate = ObjectAnimator.ofFloat(this, "rotation", 0f, 45f);
        animate.setDuration(duration);
        animate.setInterpolator(new OvershootInterpolator());
        animate.start();
    }

    @Override
    public void onCollapse(long duration) {
        ObjectAnimator animate = ObjectAnimator.ofFloat(this, "rotation", 45f, 0f);
        animate.setDuration(duration);
        animate.setInterpolator(new DecelerateInterpolator(3f));
        animate.start();
    }

    public RotatingDrawable(Drawable drawable) {
        super(new Drawable[] {drawable});
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring confines this rotation to the wrapped layer, so later drawing on
        // the canvas is not turned.
        canvas.save();
        canvas.rotate(rotation, getBounds().centerX(), getBounds().centerY());
        super.draw(canvas);
        canvas.restore();
    }

    @Keep
    public final float getRotation() {
        return rotation;
    }

    @Keep
    public final void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }
}
