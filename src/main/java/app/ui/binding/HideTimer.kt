package app.ui.binding

import android.os.Handler
import android.os.Looper

/** Runs onHide once, HIDE_DELAY_MS after the last restart, unless cancelled first. */
class HideTimer(private val onHide: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { onHide() }

    fun cancel() {
        handler.removeCallbacks(hideRunnable)
    }

    fun restart() {
        cancel()
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
    }

    companion object {
        private const val HIDE_DELAY_MS = 5000L
    }
}
