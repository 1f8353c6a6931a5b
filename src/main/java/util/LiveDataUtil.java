/*
 * Wraps MutableLiveData.setValue, which throws when called off the main thread and notifies active
 * observers before it returns.
 */
package util;

import androidx.lifecycle.MutableLiveData;

/** Helpers for the screens' live data. */
public final class LiveDataUtil {
    private LiveDataUtil() {
    }

    /** Gives the live data a new value at once; called on the main thread. */
    public static <T> void set(MutableLiveData<T> liveData, T value) {
        liveData.setValue(value);
    }
}
