/*
 * Passes debug messages to Android's Log.d under the caller's tag.
 */
package util;

import android.util.Log;

/** The VAST parsing's log. */
public final class VastLogger {

    private VastLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
