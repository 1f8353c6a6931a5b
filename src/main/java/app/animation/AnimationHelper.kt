/*
 * Both methods first cancel the view's running animation, so a show that interrupts a hide, or the
 * reverse, starts from a known alpha.
 */
package app.animation

import android.view.View

/** Fades views in and out. */
object AnimationHelper {

    /** Makes the view take the given visibility and fades it in over durationMs. */
    fun show(view: View, durationMs: Int, visibility: Int) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = visibility
        view.animate().alpha(1f).setDuration(durationMs.toLong()).start()
    }

    /** Fades the view out over durationMs, then gives it the given visibility. */
    fun hide(view: View, durationMs: Int, visibility: Int) {
        view.animate().cancel()
        // withEndAction runs only when the fade ends normally, so a hide cut off by show never
        // sets the visibility.
        view.animate().alpha(0f).setDuration(durationMs.toLong()).withEndAction {
            view.visibility = visibility
            // Alpha is set back to 1 so that a later plain visibility change shows the view fully
            // opaque.
            view.alpha = 1f
        }.start()
    }
}
