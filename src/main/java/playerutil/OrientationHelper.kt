/*
 * Switches the screen between portrait and landscape on request, then hands control back to the
 * sensor. toggle records the request and reports it through onOrientation. onOrientationChanged
 * compares each reading with the request; on a match it clears it and reports
 * SCREEN_ORIENTATION_SENSOR.
 */
package playerutil

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Turns the player screen on request: [toggle] asks for the other of landscape and portrait. Once
 * the device itself is held the way that was asked for, the sensor decides again. [disable] stops
 * watching the device.
 */
class OrientationHelper(
    private val activity: Activity,
    private val onOrientation: (Int) -> Unit
) : OrientationEventListener(activity) {

    /**
     * Non-null only between a toggle and the matching sensor reading. While it is null, sensor
     * readings do nothing.
     */
    private var requested: Int? = null

    fun toggle() {
        // Any orientation other than landscape, including undefined, makes toggle ask for
        // landscape.
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val orientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                          else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requested = orientation
        onOrientation(orientation)
        // Without a usable sensor the listener is never enabled. The requested orientation then
        // stays in force until the next toggle.
        if (canDetectOrientation()) {
            enable()
        }
    }

    override fun onOrientationChanged(degrees: Int) {
        val wanted = requested ?: return
        if (degrees == ORIENTATION_UNKNOWN) {
            return
        }
        // Portrait is held near 0 or 180 degrees, landscape near 90 or 270.
        val heldLandscape = degrees in 60..120 || degrees in 240..300
        // Readings between the bands, such as 45 degrees, match neither, so the request stays.
        // When landscape was asked for, 95 degrees matches and hands control back to the sensor.
        val heldPortrait = degrees <= 30 || degrees >= 330 || degrees in 150..210
        val reached = if (wanted == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) heldLandscape else heldPortrait
        if (reached) {
            requested = null
            disable()
            onOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        }
    }
}
