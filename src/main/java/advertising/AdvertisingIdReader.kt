/*
 * Wraps Play services' AdvertisingIdClient. getInfo returns null when the client returns null, and
 * otherwise keeps only the id.
 */
package advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Reads the device's advertising id through Play services; blocking, so callers run it off the
 * main thread.
 */
object AdvertisingIdReader {
    class Info(val id: String?)

    @JvmStatic
    fun getInfo(context: Context): Info? =
        AdvertisingIdClient.getAdvertisingIdInfo(context)?.let { Info(it.id) }
}
