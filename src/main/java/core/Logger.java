/*
 * Static wrappers that hand a tag and message to the matching android.util.Log level; the private
 * constructor keeps the class from being instantiated.
 */
package core;

import android.util.Log;

/**
 * The app's log: tagged messages to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, Throwable throwable) {
        // A null throwable logs a null message and no stack trace; otherwise the message is the
        // throwable's own getMessage, which may itself be null.
        Log.e(tag, throwable != null ? throwable.getMessage() : null, throwable);
    }
}
