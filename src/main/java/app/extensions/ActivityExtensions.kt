@file:JvmName("ActivityExtensions")

package app.extensions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarFactory

/**
 * Extension functions for Activity. (The status bar colour is set by Activity.setStatusBarColor in
 * AndroidExtensionsKt.)
 */

/**
 * @param message The message to be shown.
 * @param duration The amount of time to show a Snackbar.
 * @param color The color to set the Snackbar's backgroundTint.
 * @param actionText The [String] to show as the action button's text; no action is added when null.
 * @param actionClicked Invoked when the action button is clicked.
 */
fun AppCompatActivity.showActivitySnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    color: Int,
    actionText: String? = null,
    actionClicked: () -> Unit = {}
) {
    // Anchoring on the content root lets the Snackbar attach to the activity's full content area.
    val rootView = findViewById<View>(android.R.id.content)
    val snackbar = SnackbarFactory.make(rootView, message, duration, color)

    // With a null actionText no action button is added, so actionClicked is never called.
    if (actionText != null) {
        snackbar.setAction(actionText) { actionClicked() }
    }

    // Showing comes last so the action, when present, is already set.
    snackbar.show()
}
