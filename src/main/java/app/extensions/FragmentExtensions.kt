/*
 * JvmName makes Java callers reach the extension as FragmentExtensions.showFragmentSnackbar, with
 * the fragment first. Java callers pass all three values, and Kotlin callers must name background
 * to skip duration.
 */
@file:JvmName("FragmentExtensions")

package app.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarUtils

/**
 * Extension functions for Fragment.
 */

/**
 * @param message The message to be shown.
 * @param duration The amount of time to show a Snackbar.
 * @param background The color to set the Snackbar's backgroundTint.
 */
fun Fragment.showFragmentSnackbar(message: String, duration: Int = Snackbar.LENGTH_SHORT, background: Int) {
    // The fragment may not be attached to an activity; then no Snackbar is shown and nothing
    // fails.
    val activity = activity ?: return
    // The activity's content frame, so the Snackbar spans the screen rather than the fragment's
    // own view.
    val rootView = activity.findViewById<View>(android.R.id.content)
    SnackbarUtils.makeSnackbar(rootView, message, duration, background).show()
}
