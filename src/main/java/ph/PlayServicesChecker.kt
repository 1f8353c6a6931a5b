/*
 * Asks GoogleApiAvailability for the Play services status; anything but SUCCESS, including an
 * update being required, reads as unavailable.
 */
package ph

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Whether usable Google Play services are installed on the device. */
object PlayServicesChecker {
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
