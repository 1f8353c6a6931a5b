package ui;

import android.view.View;

import logging.DebugLog;

public abstract class MeasureUtils {

    /**
     * Measures the view with the given sizes and spec modes; a gone view is measured with zero
     * width and height.
     */
    public static void measureWithSpecs(final View view, final int width, final int height,
            final int widthSpec, final int heightSpec) {
        // Logs the measured size left from the previous pass, before this call changes it.
        DebugLog.logSize("\tdesired (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());

        final int actualWidth;
        final int actualHeight;

        // A gone view takes no space, so it is measured at zero in both directions whatever size
        // was asked for.
        if (view.getVisibility() == View.GONE) {
            actualWidth = 0;
            actualHeight = 0;
        } else {
            actualWidth = width;
            actualHeight = height;
        }

        // Each spec packs the size and mode into one int, so width and height here must be
        // nonnegative pixel sizes.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(actualWidth, widthSpec),
            View.MeasureSpec.makeMeasureSpec(actualHeight, heightSpec));
        DebugLog.logSize("\tactual (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Measures with an at-most limit on both width and height. */
    public static void measureUnbounded(final View view, final int width, final int height) {
        // Despite the name, both sizes still cap the result; the view may come out smaller but
        // never larger.
        measureWithSpecs(view, width, height,
            View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    /** Measures with an at-most width and an exact height. */
    public static void measureWrapWidthFixedHeight(final View view, final int width,
            final int height) {
        // The height is forced to exactly the given value while the width may shrink to fit.
        measureWithSpecs(view, width, height,
            View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY);
    }

    /** Measures with an exact width and an at-most height. */
    public static void measureFixedWidthWrapHeight(final View view, final int width,
            final int height) {
        // The width is forced exactly while the height may shrink to its content.
        measureWithSpecs(view, width, height,
            View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
    }
}
