/*
 * Turns a failure into an error code and a server message by checking exception types in a fixed
 * order. getErrorCode tries HttpErrorException first, then an ApiRequestException with a real
 * code, then Retrofit's HttpException, then walks the cause chain for an IOException.
 * getServerError passes an ApiRequestException's body to ErrorMapper. getServerMessage and
 * getStatusCodeOrNull build on getServerError, and getStatusCodeOrNull falls back to getErrorCode.
 */
package com.bradatra.android.mamo.common.extensions;

import java.io.IOException;

import app.api.ErrorMapper;
import app.entitlement2.HttpErrorException;

import com.bradatra.api.base.request.ApiRequestException;

/**
 * What a failed request tells the user: its code (-2 when there was no connection) and the message
 * the server sent in its error body.
 */
public final class ThrowableExtensionsKt {

    private ThrowableExtensionsKt() {
    }

    /**
     * The HTTP status or the backend's error code; -2 when the request never reached the server, -1
     * when nothing is known.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof HttpErrorException) {
            return ((HttpErrorException) throwable).getStatusCode();
        }
        // An ApiRequestException whose code is -1 is skipped, so the later checks can still
        // classify it; e.g. one whose cause is an IOException returns -2.
        if (throwable instanceof ApiRequestException && ((ApiRequestException) throwable).getErrorCode() != -1) {
            return ((ApiRequestException) throwable).getErrorCode();
        }
        if (throwable instanceof retrofit2.HttpException) {
            return ((retrofit2.HttpException) throwable).code();
        }
        // Starts at the throwable itself and follows every cause, so an IOException wrapped in
        // another exception still counts as no connection.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof IOException) {
                return -2;
            }
        }
        return -1;
    }

    /** Whether the request failed because it never reached the server (no connection). */
    public static boolean isNoInternetConnection(Throwable throwable) {
        return getErrorCode(throwable) == -2;
    }

    /** The HTTP status of a failed request; -2 without a connection, -1 when nothing is known. */
    public static int getHttpStatusCode(Throwable throwable) {
        return getErrorCode(throwable);
    }

    /**
     * The backend's error of a failed request: its body {"error": {"code", "user_message", "message"}}
     * read by ErrorMapper, or null when there is none.
     */
    private static HttpErrorException getServerError(Throwable throwable) {
        if (throwable instanceof HttpErrorException) {
            return (HttpErrorException) throwable;
        }
        if (throwable instanceof ApiRequestException && ((ApiRequestException) throwable).getErrorResponseBody() != null) {
            HttpErrorException error = (HttpErrorException) ErrorMapper.INSTANCE.parseErrorResponse(((ApiRequestException) throwable).getErrorResponseBody());
            // A parsed error whose status code is 0 counts as no server error; returning null
            // makes callers fall back.
            return error.getStatusCode() != 0 ? error : null;
        }
        return null;
    }

    public static String getServerMessage(Throwable throwable) {
        HttpErrorException error = getServerError(throwable);
        // Reads the message from the error's responseBody field; null when no server error was
        // found.
        return error != null ? error.responseBody : null;
    }

    /** The backend's error code, else the HTTP status, else null. */
    public static Integer getStatusCodeOrNull(Throwable throwable) {
        HttpErrorException error = getServerError(throwable);
        if (error != null) {
            return error.getStatusCode();
        }
        int code = getErrorCode(throwable);
        // Only positive codes are returned, so -1 (unknown) and -2 (no connection) both become
        // null; e.g. a Retrofit 404 gives 404.
        return code > 0 ? code : null;
    }
}
