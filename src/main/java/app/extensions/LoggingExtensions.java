package app.extensions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import core.Logger;

/**
 * Extensions an [Object] with help for logging.
 */
public abstract class LoggingExtensions {

    /**
     * Log the throwable [e] with a title of [this.javaClass.simpleName] and record it when not null.
     */
    public static final void logError(Object logError, Throwable e) {
        // The receiver must not be null, since its class name becomes the log title.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logError, "<this>");
        Logger.error(logError.getClass().getSimpleName(), e);
        // A null throwable is still logged under the title but is not passed to the recorder.
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Log a title of [this.javaClass.simpleName] and message [message].
     */
    public static final void logDebug(Object logDebug, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logDebug, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        Logger.debug(logDebug.getClass().getSimpleName(), message);
    }

    /**
     * Log a title of [this.javaClass.simpleName] and message [message].
     */
    public static final void logInfo(Object logInfo, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logInfo, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        Logger.info(logInfo.getClass().getSimpleName(), message);
    }
}
