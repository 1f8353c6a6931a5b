/*
 * Draws a two-hand clock face for a given time. The constructor reads colour and stroke width from
 * XML attributes, falling back to white and a dimension resource. It builds a stroke paint for the
 * dial ring and a fill paint for the hands. setClock stores hours and minutes and asks for a
 * redraw. onSizeChanged records the smaller side, and onDraw uses it to draw the background disc,
 * the ring and the two rotated hands.
 */
package com.bradatra.android.mamo.common.liveEvent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

import app.misc.StyleableRes;
import common.R;

/**
 * The small analog clock on live event cards showing an airing time. Stroke colour and thickness
 * come from the stroke_color / stroke_thickness attributes; bindings recolour it with
 * ViewColorKt.applyClockColor.
 */
public final class LiveAnalogClock extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sets the stroke width and also the hand insets in onDraw, so changing it reshapes the hands
     * as well.
     */
    public int clockThickness;

    public float minutes;
    public float hours;
    public int clockSize;

    public LiveAnalogClock(Context context) {
        this(context, null);
    }

    public LiveAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.LiveAnalogClock);
        int color;
        // The TypedArray must be recycled; the finally block does this even if reading an
        // attribute throws.
        try {
            color = a.getColor(StyleableRes.LiveAnalogClock_stroke_color, Color.WHITE);
            clockThickness = a.getDimensionPixelSize(StyleableRes.LiveAnalogClock_stroke_thickness,
                    getResources().getDimensionPixelSize(R.dimen.player_clock_thickness));
        } finally {
            a.recycle();
        }

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(clockThickness);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStrokeWidth(clockThickness);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // Applies the attribute colour to both paints; the background paint is left untouched
        // until setBackgColor is called.
        setColor(color);
    }

    public final void setColor(int color) {
        strokePaint.setColor(color);
        fillPaint.setColor(color);
        invalidate();
    }

    /**
     * Colours the dial and hands with [color] at [alpha] (0..1); [filled] also fills the dial,
     * [thickness] (px) replaces the stroke thickness when given.
     */
    public final void setColor(int color, boolean filled, double alpha, Integer thickness) {
        if (thickness != null) {
            clockThickness = thickness;
            strokePaint.setStrokeWidth(clockThickness);
            fillPaint.setStrokeWidth(clockThickness);
        }
        // filled changes only the dial paint; the hands' paint is already FILL.
        strokePaint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        setColor(color);
        // Alpha is applied after setColor because setColor replaces the whole ARGB value,
        // including alpha; e.g. alpha 0.5 gives (int) 127.5 = 127.
        strokePaint.setAlpha((int) (alpha * 255));
        fillPaint.setAlpha((int) (alpha * 255));
    }

    /** Fills the disc behind the dial with [color] at [alpha] (0..1). */
    public final void setBackgColor(int color, double alpha) {
        backgroundPaint.setColor(color);
        backgroundPaint.setAlpha((int) (alpha * 255));
        invalidate();
    }

    public final void setClock(long time) {
        Date date = new Date(time);
        // getHours and getMinutes use the device's default time zone, so the same time value shows
        // differently across zones.
        hours = date.getHours();
        minutes = date.getMinutes();
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Keeps the shorter side so the dial stays circular in a view that is not square.
        clockSize = Math.min(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center = clockSize / 2;
        // The disc spans the full radius and the ring is inset by one thickness; e.g. a 40 px view
        // with thickness 4 has center 20 and ring radius 16.
        canvas.drawCircle(center, center, center, backgroundPaint);
        canvas.drawCircle(center, center, center - clockThickness, strokePaint);

        canvas.save();
        // The hour angle includes the minutes: 3:30 gives (3 + 0.5) / 12 * 360 = 105 degrees.
        // getHours runs from 0 to 23, and 15:30 gives 465 degrees, which points the same way.
        canvas.rotate((hours + minutes / 60) / 12 * 360, center, center);
        // Each hand is drawn straight up and then rotated. With thickness 4 and center 20, the
        // hour hand runs from y 22 (integer division of the thickness) to y 12. The minute hand
        // ends at thickness * 2 (y 8), so it is longer.
        canvas.drawLine(center, center + clockThickness / 2, center, clockThickness * 3, fillPaint);
        canvas.restore();

        canvas.save();
        // e.g. 30 minutes gives 30 / 60 * 360 = 180 degrees, pointing straight down.
        canvas.rotate(minutes / 60 * 360, center, center);
        canvas.drawLine(center, center + clockThickness / 2, center, clockThickness * 2, fillPaint);
        canvas.restore();
    }
}
