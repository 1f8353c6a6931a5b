/*
 * Sizes grid items and counts grid columns for RecyclerView lists from dimension resources and the
 * screen width, and also tints drawables. imageSizeFor picks the 16:9 or the search-result base
 * dimensions and hands them to computeGridImageSize. getGridColumnCount divides the screen by the
 * same base width plus grid padding, so the column count and the item size come from the same
 * division.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import app.extensions.BlendModeFilters;
import app.extensions.EmptyExtensions;

import app.di.AppDimens;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewExtensionsKt {
    public static final Pair<Integer, Integer> imageSizeFor(RecyclerView recyclerView, boolean isSixteenNine) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Resources resources = recyclerView.getContext().getResources();
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return isSixteenNine ? computeGridImageSize(context, resources.getDimension(AppDimens.sixteennine_item_image_width), resources.getDimension(AppDimens.sixteennine_item_image_height)) : computeGridImageSize(context, resources.getDimension(AppDimens.search_result_image_width), resources.getDimension(AppDimens.search_result_image_height));
    }

    /**
     * Default-argument entry point: bit 1 of mask means the caller omitted isSixteenNine, which
     * then becomes false. The last parameter is never read.
     */
    public static Pair<Integer, Integer> imageSizeForDefault(RecyclerView view, boolean isSixteenNine, int mask, Object unused) {
        if ((mask & 1) != 0) {
            isSixteenNine = false;
        }
        return imageSizeFor(view, isSixteenNine);
    }

    // Widens the item so that the columns fitting on screen fill its width; the height keeps the aspect ratio.
    public static final Pair<Integer, Integer> computeGridImageSize(Context context, float f, float f2) {
        // A column slot is the item width plus grid padding; at least one column is used even when
        // a slot is wider than the screen.
        float dimension = context.getResources().getDimension(AppDimens.search_grid_padding_width) + f;
        int i = Math.max(1, (int) ((float) context.getResources().getDisplayMetrics().widthPixels / dimension));
        // Width left over after the slots and 1.5 item paddings is shared out per column. Example:
        // a 1080 px screen, a 300x200 item, 20 padding and 16 item padding give 3 columns and a
        // spare of (1080-960-24)/3 = 32, so the result is 332 by 221.
        double dimension2 = (context.getResources().getDisplayMetrics().widthPixels - dimension * i - context.getResources().getDimension(AppDimens.search_result_item_padding) * 1.5) / i;
        // Height grows by f2/f per added pixel of width, which keeps the aspect ratio, and both
        // casts truncate. With a single oversized column the spare is negative, so the item
        // shrinks.
        return new Pair<>(Integer.valueOf((int) (((double) f) + dimension2)), Integer.valueOf((int) (f2 + f2 / f * dimension2)));
    }

    public static final int getGridColumnCount(RecyclerView recyclerView, boolean isSixteenNine) {
        float f;
        int i;
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        if (isSixteenNine) {
            f = (float) recyclerView.getContext().getResources().getDisplayMetrics().widthPixels;
            i = AppDimens.sixteennine_item_image_width;
        } else {
            f = (float) recyclerView.getContext().getResources().getDisplayMetrics().widthPixels;
            i = AppDimens.search_result_image_width;
        }
        return Math.max(1, (int) (f / getGridItemWidth(recyclerView, i)));
    }

    public static final float getGridItemWidth(RecyclerView recyclerView, int i) {
        Resources resources = recyclerView.getContext().getResources();
        return resources.getDimension(i) + resources.getDimension(AppDimens.search_grid_padding_width);
    }

    /**
     * On API 29 and later the filter is built from a BlendMode, and older versions use the
     * PorterDuff overload. Both use SRC_IN, so the color replaces the drawn pixels while keeping
     * their alpha.
     */
    public static final void tintDrawable(Drawable drawable, int color) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        if (Build.VERSION.SDK_INT >= 29) {
            EmptyExtensions.doNothing();
            drawable.setColorFilter(BlendModeFilters.createBlendModeFilter(color, BlendMode.SRC_IN));
            return;
        }
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
