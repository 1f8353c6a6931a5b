@file:JvmName("ContextOrientation")

package app.ui.util

import android.content.Context
import android.content.res.Configuration

/** Whether the context's configuration is landscape; square and undefined count as not. */
fun Context.isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
