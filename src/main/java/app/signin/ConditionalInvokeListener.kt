/*
 * Runs the given action when an animation ends, but only if the flag given at construction was
 * true.
 */
package app.signin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class ConditionalInvokeListener(
    private val shouldInvoke: Boolean,
    private val action: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (shouldInvoke) {
            action.invoke()
        }
    }
}
