/*
 * Builds a compat channel from the id, importance and name, and hands it to the compat
 * notification manager.
 */
package oh

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/** Creates (or updates) a notification channel; below API 26 there are no channels and this does nothing. */
object NotificationChannels {
    fun create(context: Context, id: String, name: String, importance: Int) {
        // For an id that already exists, the system keeps the user's own settings, so a new
        // importance may not take effect.
        val channel = NotificationChannelCompat.Builder(id, importance).setName(name).build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
}
