/*
 * Interpolates two float arrays element by element with the platform FloatEvaluator, writing into
 * one output array sized from the first start array.
 */
package app.widget;

import android.animation.FloatEvaluator;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ArrayFloatEvaluator extends FloatEvaluator {
    public float[] end;
    public final float[] result;
    public float[] start;

    public ArrayFloatEvaluator(float[] from, float[] to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.start = from;
        this.end = to;
        // result is sized once from from.length, so end and any later start or end need at least
        // that many elements or the loop throws ArrayIndexOutOfBoundsException.
        this.result = new float[from.length];
    }

    // Interpolates every element of start towards end and reuses the result array.
    public final float[] evaluateAll(float f) {
        Iterator iterator = RangesKt.until(0, this.result.length).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            // FloatEvaluator returns start + f * (end - start); for start 2, end 10 and f 0.25 the
            // element becomes 4.
            Number value = evaluate(f, Float.valueOf(this.start[index]), Float.valueOf(this.end[index]));
            Intrinsics.checkNotNullExpressionValue(value, "evaluate(...)");
            this.result[index] = value.floatValue();
        }
        // The same array comes back on every call, so values from an earlier call are overwritten.
        return this.result;
    }

    public final void setStart(float[] start) {
        Intrinsics.checkNotNullParameter(start, "<set-?>");
        this.start = start;
    }

    public final void setEnd(float[] end) {
        Intrinsics.checkNotNullParameter(end, "<set-?>");
        this.end = end;
    }
}
