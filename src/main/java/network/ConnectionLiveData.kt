/*
 * Pairs an immediate connectivity check with a default-network callback that is registered only
 * while the LiveData has active observers.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device is connected, as LiveData: set when the first observer comes and again each
 * time the default network comes or goes, while anyone observes.
 */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue, not setValue, because the network callback arrives off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Losing one network does not mean there is none left, so this checks again instead of
            // posting false.
            postValue(NetworkChecker.isConnected(context))
        }
    }

    override fun onActive() {
        // onActive runs on the main thread, so the value is set directly; registering afterwards
        // may post the same true again through onAvailable.
        value = NetworkChecker.isConnected(context)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        // Each registration is paired with exactly one removal, since registering a callback that
        // is already registered throws.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
