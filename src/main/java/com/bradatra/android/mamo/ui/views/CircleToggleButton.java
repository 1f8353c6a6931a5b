/*
 * Draws a filled circle centred in the view and, while checked, a stroked ring just inside its
 * edge. Colors come from the configuration provider and the stroke width from a styled attribute.
 * setChecked stores the state and invalidates, so onDraw repaints with the new ring.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.binding.ConfigProvider;

import org.jetbrains.annotations.NotNull;

import app.di.StyleableIds;

/**
 * A circle toggle button.
 *
 * When toggled, a stroke is drawn around the button. The circle uses the configured fill
 * color and the stroke uses the configured stroke color.
 */
public final class CircleToggleButton extends View {
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();

    public boolean checked;
    public final float strokeWidth;

    public CircleToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(ConfigProvider.get(context).getFillColor());
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, StyleableIds.CircleToggleButton, 0, 0);
        // A missing strokeWidth attribute defaults to 0, which Paint draws as a hairline; the
        // array is recycled right after this single read.
        strokeWidth = typedArray.getDimension(StyleableIds.CircleToggleButton_strokeWidth, 0f);
        typedArray.recycle();

        strokePaint.setColor(ConfigProvider.get(context).getStrokeColor());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean isChecked) {
        checked = isChecked;
        invalidate();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // The radius fits the shorter side: a 100 by 60 view gives a radius of 30.
        float radius = (Math.min(getWidth(), getHeight()) / 2f);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, fillPaint);

        if (checked) {
            // The ring's radius is reduced by half the stroke width so the stroke, centred on that
            // path, stays inside the fill. With radius 30 and stroke 4 it is drawn at 28.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth / 2f,
                    strokePaint);
        }
    }
}
