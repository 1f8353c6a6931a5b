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

    public ApiRequestException(Request request, Throwable cause) {
        super(cause.getMessage(), cause);
        this.request = request;
        this.errorCode = -1;
        this.errorResponseBody = null;
    }

    public ApiRequestException(Throwable cause) {
        this(null, cause);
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
