/*
 * Purchase states as sealed data classes, each with an optional sku, plus a helper that sets a
 * LiveData value from any thread.
 */
package state

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** State of a purchase or a restore, as the billing repository publishes it; sku names the product when known. */
sealed class ViewableInfo(open val sku: String?)

data class Purchased(override val sku: String? = null) : ViewableInfo(sku)

data class Pending(override val sku: String? = null) : ViewableInfo(sku)

data class Failed(override val sku: String? = null) : ViewableInfo(sku)

data class Canceled(override val sku: String? = null) : ViewableInfo(sku)

data class TimedOut(override val sku: String? = null) : ViewableInfo(sku)

/** Sets the value on the main thread: at once when called there, else posted to it. */
fun <T> setValueOnMain(liveData: MutableLiveData<T>, value: T) {
    /**
     * On a thread without a looper, myLooper is null, so the value is posted. A posted value is
     * set later, so a read right after the call can still see the old one.
     */
    if (Looper.myLooper() == Looper.getMainLooper()) {
        liveData.value = value
    } else {
        Handler(Looper.getMainLooper()).post { liveData.value = value }
    }
}
