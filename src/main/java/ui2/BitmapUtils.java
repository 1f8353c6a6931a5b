/*
 * Produces bitmaps for visual effects: a RenderScript blur of an image, and a snapshot of a view
 * drawn with its background onto an ARGB_8888 bitmap.
 */
package ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class BitmapUtils {
    public static final Bitmap blurBitmap(Context context, Bitmap image) {
        Intrinsics.checkNotNullParameter(image, "image");
        // The factor is 1.0, so a 300x200 image stays 300x200. Changing it here resizes both the
        // blur input and the output.
        int scaledWidth = MathKt.roundToInt((float)image.getWidth() * 1.0f);
        int scaledHeight = MathKt.roundToInt((float)image.getHeight() * 1.0f);
        Bitmap scaled = Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false);
        Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
        // The output starts as a copy of the scaled input, so both allocations share size and
        // config as forEach requires.
        Bitmap blurred = Bitmap.createBitmap(scaled);
        Intrinsics.checkNotNullExpressionValue(blurred, "createBitmap(...)");
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, scaled);
        Allocation output = Allocation.createFromBitmap(renderScript, blurred);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 2.5 gives a light blur.
        blurScript.setRadius(2.5f);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(blurred);
        // Every RenderScript object created above is destroyed here; only the blurred bitmap
        // outlives the call.
        input.destroy();
        output.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return blurred;
    }

    public static final Bitmap captureView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view not yet laid out has zero width or height, which Bitmap.createBitmap rejects with
        // an exception.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // A view with no background skips this step.
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }
}
