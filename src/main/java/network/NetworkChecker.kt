/*
 * Asks ConnectivityManager for the active network info; a missing service or no active network
 * counts as disconnected.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network right now. */
object NetworkChecker {
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
