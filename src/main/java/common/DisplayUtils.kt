/*
 * Each call reads the current display metrics of the context's resources, with nothing cached;
 * JvmStatic lets Java call both as plain static methods.
 */
package common

import android.content.Context

/** Sizes of the screen the context is shown on, in pixels. */
object DisplayUtils {

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
