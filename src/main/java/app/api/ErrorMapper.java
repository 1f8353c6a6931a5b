/*
 * Turns throwables and player error codes into user-facing text or string resource ids.
 * getUserMessage and getDeviceLimitMessage first match the device- and session-limit status codes
 * from PreFlightException. They then fall back to a server-supplied message, and finally to
 * getErrorMessage, which picks network, server or generic text from the throwable's error code.
 * parseErrorResponse goes the other way, building an HttpErrorException from a JSON error body.
 */
package app.api;

import android.content.Context;

import app.entitlement2.HttpErrorException;
import app.entitlement2.PreFlightException;
import app.json.JsonException;
import app.json.JsonObjectWrapper;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import heartbeat.ApplicationException;

import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt;

import kotlin.ranges.IntRange;

public final class ErrorMapper {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public static final String EMPTY_LIST_MESSAGE = "List is empty.";

    /**
     * Inclusive bounds 500 to 599, used by getErrorMessage to pick the server-error text.
     */
    public static final IntRange EXCEPTION_RANGE = new IntRange(500, 599);

    /**
     * ApplicationException instances are not reported; every other throwable is.
     */
    public final boolean shouldReport(Throwable e) {
        return !(e instanceof ApplicationException);
    }

    /**
     * Unlisted codes, including zero and negatives, fall back to the generic player error text.
     */
    public final int getPlayerErrorResId(int errorCode) {
        switch (errorCode) {
            case 2:
                return StringIds.error_message_network;
            case 4:
                return StringIds.downloads_renew_license;
            case 6:
                return StringIds.player_error_blocked;
            case 7:
                return StringIds.player_warning_reconnecting;
            default:
                return StringIds.player_error_generic;
        }
    }

    public final String getUserMessage(Context context, Throwable e) {
        // The device-limit check runs before the two session checks, and only HttpErrorException
        // is matched; other throwables go straight to the server-message fallback.
        if (e instanceof HttpErrorException && ((HttpErrorException) e).getStatusCode() == PreFlightException.Companion.getTooManyDevicesCode()) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_message_too_many_devices);
        } else if (e instanceof HttpErrorException
            && ((((HttpErrorException) e).getStatusCode() == PreFlightException.Companion.getTooManySessionsCode())
            ||  ((HttpErrorException) e).getStatusCode() == PreFlightException.Companion.getSessionLimitCode())) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_message_too_many_session);
        } else {
            String message = ThrowableExtensionsKt.getServerMessage(e);
            // A message from the server wins over any locally built text.
            return message != null ? message : getErrorMessage(context, e);
        }
    }

    public final String getErrorMessage(Context context, Throwable throwable) {
        int errorCode = ThrowableExtensionsKt.getErrorCode(throwable);
        switch (errorCode) {
            // -2 maps to the network error string. A 403 prefers the server message and otherwise
            // uses the generic text carrying the code.
            case -2:
                return LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_message_network);
            case 403:
                String message = ThrowableExtensionsKt.getServerMessage(throwable);
                if (message == null) {
                    // error_failed_general is used as a format pattern that receives the integer
                    // error code as its argument.
                    message = String.format(
                        LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_failed_general),
                        ThrowableExtensionsKt.getErrorCode(throwable)
                    );
                }

                return message;
            default:
                // Codes in the 5xx range are reported as server errors.
                if (errorCode <= EXCEPTION_RANGE.getLast() && EXCEPTION_RANGE.getFirst() <= errorCode) {
                    return LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_message_server_error);
                } else {
                    // Every code that is not -2, not 403 and outside 500..599 ends here; for
                    // example, 404 or 600 gives the generic text carrying that number.
                    String errorMessage = String.format(
                        LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_failed_general),
                        ThrowableExtensionsKt.getErrorCode(throwable)
                    );
                    return errorMessage;
                }
        }
    }

    /**
     * Only a PreFlightException gets the status-code checks here, with session limits tested
     * before the device limit. A null status code skips those checks and falls to the server
     * message, then to getErrorMessage. Any other throwable is handled by getUserMessage.
     */
    public final String getDeviceLimitMessage(Context context, Throwable throwable) {
        if (throwable instanceof PreFlightException) {
            Integer code = ThrowableExtensionsKt.getStatusCodeOrNull(throwable);
            if ((code != null && code == PreFlightException.Companion.getSessionLimitCode())  || (code != null && code == PreFlightException.Companion.getTooManySessionsCode())) {
                return LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_message_too_many_session);
            } else if (code != null && code == PreFlightException.Companion.getTooManyDevicesCode()) {
                return LocalizationExtensionsKt.getLocalizedString(context, StringIds.error_message_too_many_devices);
            }

            String message = ThrowableExtensionsKt.getServerMessage(throwable);
             return message != null ? message : getErrorMessage(context, throwable);
        }

        return  getUserMessage(context, throwable);
    }

    /**
     * Parses the error message from the provided JSON string and returns a {@link HttpErrorException}.
     */
    public final Throwable parseErrorResponse(String jsonResponse) {
        String userMessage;

        try {
            JsonObjectWrapper jsonObject = new JsonObjectWrapper(jsonResponse);
            JsonObjectWrapper errorObject = jsonObject.getObject("error");

            // A missing error object, or one without a code, yields status 0 and a message
            // embedding the whole parsed JSON.
            if (errorObject == null || !errorObject.has("code")) {
                return new HttpErrorException(0, "Invalid JSON response: " + jsonObject, null, 4, null);
            }

            userMessage = errorObject.getString("user_message");
            String message = errorObject.getString("message");

            int code = errorObject.getInt("code");

            // user_message is preferred, message is the fallback, and "Unknown error" is used when
            // both are null.
            if (userMessage == null) {
                userMessage = message;
            }

            return new HttpErrorException(code, userMessage != null ? userMessage : "Unknown error", null, 4, null);
        } catch (JsonException e) {
            return new HttpErrorException(0, "Error parsing JSON response", e);
        }
    }
}
