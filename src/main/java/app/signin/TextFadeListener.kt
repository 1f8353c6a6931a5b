/*
 * When the current animation ends, swaps in the new text, then animates the view to full opacity
 * over 200 ms and clears the listener so this callback does not run again.
 */
package app.signin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

internal class TextFadeListener(
    private val view: TextView,
    private val text: String,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.text = text
        view.animate().setDuration(200L).alpha(1f).setListener(null)
    }
}
