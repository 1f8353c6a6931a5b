/*
 * Gson model of an entitlement error body; ApiRequest never parses error bodies, so this text is
 * found in ApiRequestException's error body.
 */
package com.bradatra.api.service.entitlement.model;

import java.util.List;

/**
 * Error body of a refused entitlement call, e.g. code 403 with the reason PINCODE_NOT_SUBMITTED or
 * PINCODE_INCORRECT.
 */
public class EntitlementErrorResponse {
    private int code;
    private String message;
    private List<Error> errors;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Each entry carries one reason string; the errors list is null when the JSON omits it.
     */
    public static class Error {
        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
