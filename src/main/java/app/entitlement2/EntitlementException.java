/*
 * Exception raised for failed entitlement requests, wrapping the underlying cause and able to
 * decode the error body, read from the inherited request exception, into an
 * EntitlementErrorResponse with Gson.
 */
package app.entitlement2;

import com.google.gson.Gson;
import com.bradatra.api.base.request.ApiRequestException;
import com.bradatra.api.service.entitlement.model.EntitlementErrorResponse;

import com.google.gson.JsonParseException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EntitlementException extends ApiRequestException {
    public static final Companion Companion = new Companion(null);

    public EntitlementException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Returns null in two cases: no error body is present, or Gson throws JsonParseException on
     * it, in which case the stack trace is printed instead of rethrowing.
     */
    public final EntitlementErrorResponse parseErrorResponse() {
        EntitlementErrorResponse response;
        String errorResponseBody = this.getErrorResponseBody();
        if (errorResponseBody != null) {
            try {
                Object parsed = new Gson().fromJson(errorResponseBody, EntitlementErrorResponse.class);
                response = (EntitlementErrorResponse)parsed;
            } catch (JsonParseException e) {
                e.printStackTrace();
                response = null;
            }
        } else {
            response = null;
        }

        return response;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
