/*
 * Cancels all of the app's posted notifications through NotificationManagerCompat in one call.
 */
package oh

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Removes every notification the app is showing. */
object NotificationCleaner {
    fun clear(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
