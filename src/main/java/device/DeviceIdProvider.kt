/*
 * Reads one string from a private preferences file and writes it on the first call. Synchronizing
 * on the object keeps two simultaneous first calls from making and storing different ids.
 */
package device

import android.content.Context
import java.util.UUID

/**
 * This installation's device id: a random id made on first use and kept in the app's preferences,
 * so the backend sees the same device on every start.
 */
object DeviceIdProvider {
    private const val PREFERENCES = "device"
    private const val KEY_DEVICE_ID = "device_id"

    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
        val deviceId = UUID.randomUUID().toString()
        // apply writes to disk asynchronously, but the in-memory preferences already hold the id,
        // so later reads in this process see it.
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply()
        return deviceId
    }
}
