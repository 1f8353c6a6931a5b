/*
 * Sets a RectF to a square centred on the origin; for value 5 it becomes left -5, top -5, right 5,
 * bottom 5.
 */
package app.widget;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public abstract class RectUtils {
    public static final void setSymmetric(RectF rect, float value) {
        Intrinsics.checkNotNullParameter(rect, "<this>");
        float value2 = -value;
        rect.set(value2, value2, value, value);
    }
}
