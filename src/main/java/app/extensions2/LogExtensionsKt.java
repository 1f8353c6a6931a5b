/*
 * Logging helpers that tag each message with the simple class name of the receiver object and
 * forward it to Logger at debug, info, warning or error level. orZero turns a null Integer into 0.
 */
package app.extensions2;

import kotlin.jvm.internal.Intrinsics;

import core.Logger;

public abstract class LogExtensionsKt {

    public static final void logDebug(Object obj, String message) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        // The tag is the runtime class's simple name, so a receiver of an anonymous class gives an
        // empty tag.
        Logger.debug(obj.getClass().getSimpleName(), message);
    }

    /**
     * Behaves exactly like logDebug and also writes at debug level.
     */
    public static final void log(Object obj, String message) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.debug(obj.getClass().getSimpleName(), message);
    }

    public static final void logInfo(Object obj, String message) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.info(obj.getClass().getSimpleName(), message);
    }

    public static final void logWarning(Object obj, String message) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.warn(obj.getClass().getSimpleName(), message);
    }

    public static final void logError(Object obj, String message) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.error(obj.getClass().getSimpleName(), message);
    }

    /**
     * For example, null gives 0 and 5 gives 5.
     */
    public static final int orZero(Integer value) {
        return value != null ? value.intValue() : 0;
    }
}
