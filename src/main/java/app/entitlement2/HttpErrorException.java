package app.entitlement2;

import com.bradatra.api.base.request.ApiRequestException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Generic http error exception.
 */
public final class HttpErrorException extends ApiRequestException  {
    /**
     * Public and final, so callers read it directly or through getStatusCode.
     */
    public final int statusCode;
    public final String responseBody;

    /**
     * @param statusCode   the http status code.
     * @param responseBody the raw error response body.
     * @param throwable    underlying error cause.
     */
    public HttpErrorException(int statusCode, String responseBody, Throwable throwable) {

        super(throwable);
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    // Default-argument variant: bit 4 of the mask drops the cause.
    public HttpErrorException(int statusCode, String responseBody, Throwable throwable, int mask, DefaultConstructorMarker marker) {
        this(statusCode, responseBody, (mask & 4) != 0 ? null : throwable);
    }
}
