/*
 * Draws a white analog clock face with hour and minute hands, sized to the smaller side of the
 * view. setClock stores the hour and minute of a millisecond timestamp and schedules a redraw,
 * onSizeChanged records the square size, and onDraw reads both to draw a ring and two rotated
 * lines. Until the first size change, clockSize is zero.
 */
package com.bradatra.android.player2.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bradatra.android.player2.R;

import java.util.Date;
import java.util.HashMap;

public final class AnalogClock extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Stroke width in pixels, which also insets the ring and sets both hand lengths.
     */
    public final int clockThickness;
    public HashMap viewCache;

    public float minutes;
    public float hours;
    public int clockSize;

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();
        clockThickness = resources.getDimensionPixelSize(R.dimen.player_clock_thickness);

        {
            Paint p = new Paint();
            p.setStrokeWidth(clockThickness);
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.WHITE);
            p.setAntiAlias(true);
            strokePaint = p;
        }

        {
            Paint p = new Paint();
            p.setStrokeWidth(clockThickness);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.WHITE);
            p.setAntiAlias(true);
            fillPaint = p;
        }
    }

    public final void setClock(long time) {
        Date date = new Date(time);
        // Date uses the default time zone, and hours run 0 to 23.
        hours = date.getHours();
        minutes = date.getMinutes();

        postInvalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Taking the smaller side keeps the face square, anchored at the top-left corner.
        clockSize = w >= h ? h : w;
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center = clockSize / 2;
        // Insetting the radius by one stroke width keeps the ring inside the view.
        canvas.drawCircle(center, center, center - clockThickness, strokePaint);

        // Draw hours
        {
            canvas.save();
            // Worked example: 3:30 gives (3 + 30/60) / 12 * 360 = 105 degrees, and 15:30 gives
            // 465, which lands at the same angle.
            float hoursAsDegree = (hours + minutes / 60) / 12 * 360;
            canvas.rotate(hoursAsDegree, center, center);
            // The line is drawn pointing up toward 12 and turned by the rotation above; it ends
            // three stroke widths from the top, shorter than the minute hand.
            canvas.drawLine(
                    center, center + clockThickness / 2,
                    center, clockThickness * 3, fillPaint);
            canvas.restore();
        }

        // Draw minutes
        {
            canvas.save();
            // Worked example: 30 minutes gives 180 degrees, pointing straight down.
            float minutesAsDegree = minutes / 60 * 360;
            canvas.rotate(minutesAsDegree, center, center);
            canvas.drawLine(
                    center, center + clockThickness / 2,
                    center, clockThickness * 2, fillPaint);
            canvas.restore();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
