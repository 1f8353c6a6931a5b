package app.ui.binding

import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormatter {

    /** A duration in ms as hours, minutes and seconds: 3723000 gives "01:02:03". */
    @JvmStatic
    fun formatHHmmss(durationMs: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }
}
