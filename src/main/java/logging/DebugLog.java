/*
 * A single static helper writing debug-level lines under one fixed tag, e.g. "header: 320,48".
 */
package logging;

import android.util.Log;

/**
 * Debug logging of the layout measuring helpers.
 */
public abstract class DebugLog {

    private static final String TAG = "DebugLog";

    /** Logs a label with a width and height, as "label: w,h". */
    public static void logSize(String label, int width, int height) {
        Log.d(TAG, label + ": " + width + "," + height);
    }
}
