/*
 * Carries what a caller needs to react to a failed request, namely status, request and raw error
 * body, built from an HTTP answer, a transport or parse error, or another exception.
 */
package com.bradatra.api.base.request;

import okhttp3.Request;

/**
 * A failed API request: the HTTP status (or -1 when no response came back), the request that
 * failed and the error body the server sent.
 */
public class ApiRequestException extends RuntimeException {
    private final Request request;
    private final int errorCode;
    private final String errorResponseBody;

    public ApiRequestException(Request request, int errorCode, String message, String errorResponseBody) {
        super(message);
        this.request = request;
        this.errorCode = errorCode;
        this.errorResponseBody = errorResponseBody;
    }

    /**
     * For failures without an HTTP status, such as I/O or JSON errors: getErrorCode returns -1 and
     * the error body is null.
     */
    public ApiRequestException(Request request, Throwable cause) {
        super(cause.getMessage(), cause);
        this.request = request;
        this.errorCode = -1;
        this.errorResponseBody = null;
    }

    /**
     * Wraps a failure; when it is itself a failed API request or an HTTP error, its request, status
     * and error body are kept.
     */
    public ApiRequestException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        if (cause instanceof ApiRequestException) {
            ApiRequestException failed = (ApiRequestException) cause;
            this.request = failed.request;
            this.errorCode = failed.errorCode;
            this.errorResponseBody = failed.errorResponseBody;
        } else if (cause instanceof retrofit2.HttpException) {
            retrofit2.Response<?> response = ((retrofit2.HttpException) cause).response();
            this.request = response != null ? response.raw().request() : null;
            this.errorCode = ((retrofit2.HttpException) cause).code();
            // A response body can be read only once, so this consumes it; a read failure leaves
            // the body null instead of failing construction.
            this.errorResponseBody = response != null ? readBody(response.errorBody()) : null;
        } else {
            this.request = null;
            this.errorCode = -1;
            this.errorResponseBody = null;
        }
    }

    private static String readBody(okhttp3.ResponseBody body) {
        try {
            return body != null ? body.string() : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public Request getRequest() {
        return request;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorResponseBody() {
        return errorResponseBody;
    }
}
