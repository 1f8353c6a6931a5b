/*
 * Draws a filled right triangle spanning the view, with a lock icon in its lower corner, mirrored
 * for right-to-left locales. The constructor reads the default locale once to pick a Direction and
 * prepares one reused anti-aliased fill Paint in the theme's primary light color. On each draw,
 * onDraw rebuilds the shared Path through buildPath for that direction and fills it. It then moves
 * the canvas origin to the matching bottom corner and draws the lock drawable, sized from the
 * canvas height.
 */
package com.bradatra.android.mamo.purchase.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.bradatra.android.mamo.R;
import com.bradatra.android.mamo.common.extensions.ContextExtensions;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LockView extends View {

    // ETS is used for right-to-left locales, STE otherwise
    public enum Direction {STE, ETS}

    /**
     * Resolved on the first getValue call; the constructor reads it to set the paint color, so the
     * theme lookup happens during construction.
     */
    public final Lazy<Integer> fillColorLazy;
    public final Paint paint;
    /**
     * Reused across draws; onDraw resets it before rebuilding so contours from earlier frames do
     * not pile up.
     */
    public final Path path;
    public final boolean rtl;
    public final Direction direction;

    public LockView(Context context) {
        this(context, null, 0);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillColorLazy = LazyKt.lazy(new FillColor(context));
        paint = new Paint();
        path = new Path();
        // Read once from the default locale, so a later locale change does not flip an existing
        // view.
        rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        direction = rtl ? Direction.ETS : Direction.STE;

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setAntiAlias(true);
        paint.setColor(getFillColor());
        paint.setStyle(Paint.Style.FILL);
    }

    private int getFillColor() {
        return fillColorLazy.getValue();
    }

    /**
     * Appends a triangle to outPath in view coordinates and returns the same instance. For ETS the
     * corners are bottom-right, bottom-left and top-right. For STE there is no moveTo, so the
     * contour starts at the path's current point, which is the origin after reset; that gives
     * top-left, bottom-left and bottom-right. Filling closes the contour implicitly.
     */
    public final Path buildPath(Path outPath) {
        switch (getDirection()) {
            case ETS:
                outPath.moveTo(getWidth(), getHeight());
                outPath.lineTo(getWidth(), getHeight());
                outPath.lineTo(0f, getHeight());
                outPath.lineTo(getWidth(), 0f);
                break;
            case STE:
                outPath.lineTo(0f, getHeight());
                outPath.lineTo(getWidth(), getHeight());
                outPath.lineTo(0f, 0f);
                break;
            default:
                break;
        }
        return outPath;
    }

    public final boolean isRtl() {
        return rtl;
    }

    public Direction getDirection() {
        return direction;
    }

    /** Whether the default locale is right-to-left, as read at construction. */
    public boolean isReversed() {
        return rtl;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        buildPath(path);
        canvas.drawPath(path, paint);
        // Example: a 200 px tall canvas gives a 60 px tall, 42 px wide lock, inset by the padding
        // from the bottom corner where the triangle's right angle sits.
        float lockHeight = canvas.getHeight() * 0.3f;
        float lockWidth = 0.7f * lockHeight;
        float padding = getResources().getDimensionPixelSize(R.dimen.lock_padding);
        switch (getDirection()) {
            case ETS:
                // Moves the origin so the icon's bottom-right edge sits padding pixels in from the
                // canvas's bottom-right corner; STE mirrors this on the left.
                canvas.translate(canvas.getWidth() - (lockWidth + padding), canvas.getHeight() - (padding + lockHeight));
                break;
            case STE:
                canvas.translate(padding, canvas.getHeight() - (lockHeight + padding));
                break;
            default:
                break;
        }
        Drawable drawable = ContextExtensions.getDrawableCompat(getContext(), R.drawable.ic_lock);
        if (drawable != null) {
            // Bounds start at the translated origin, so the icon fills lockWidth by lockHeight
            // pixels at the chosen corner; the int casts drop any fraction.
            drawable.setBounds(0, 0, (int) lockWidth, (int) lockHeight);
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
