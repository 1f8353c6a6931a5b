/*
 * Ties a subscription's lifetime to a view's window attachment, and returns the same subscription
 * so calls can chain; a view that is never attached never triggers the unsubscribe.
 */
package common

import android.view.View
import rx.Subscription

/** Unsubscribes this subscription when [view] is detached from its window. */
fun Subscription.addTo(view: View): Subscription {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Removing itself first makes the listener one-shot, so a later reattach and detach
            // does nothing more.
            v.removeOnAttachStateChangeListener(this)
            unsubscribe()
        }
    })
    return this
}
