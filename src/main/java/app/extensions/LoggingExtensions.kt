/*
 * Logging helpers callable on any object, tagged with the receiver's runtime simple class name.
 * Java reaches them as static methods of LoggingExtensions, with the object first.
 */
@file:JvmName("LoggingExtensions")

package app.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics

import core.Logger

/*
 * Extensions an [Object] with help for logging.
 */

/**
 * Log the throwable [e] with a title of [this.javaClass.simpleName] and record it when not null.
 */
fun Any.logError(e: Throwable?) {
    Logger.error(javaClass.simpleName, e)
    // A null throwable is still logged under the title but is not passed to the recorder.
    if (e != null) {
        // Also sent to Crashlytics as a non-fatal report; only logError records anything there.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * Log a title of [this.javaClass.simpleName] and message [message].
 */
fun Any.logDebug(message: String) {
    Logger.debug(javaClass.simpleName, message)
}

/**
 * Log a title of [this.javaClass.simpleName] and message [message].
 */
fun Any.logInfo(message: String) {
    Logger.info(javaClass.simpleName, message)
}

/**
 * Log a title of [this.javaClass.simpleName] and this object as the message.
 */
fun Any.logObject() {
    // Uses the object's own toString at debug level, so the message shows whatever that method
    // gives.
    Logger.debug(javaClass.simpleName, toString())
}
