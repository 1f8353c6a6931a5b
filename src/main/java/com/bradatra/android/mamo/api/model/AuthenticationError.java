/*
 * Holds the field errors that Gson reads from the body of a refused sign-in, each pairing a field
 * name with the server's reason.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/**
 * The body of a failed sign-in: one error for each field the server refused, with the reason.
 */
public class AuthenticationError {
    /**
     * Null when the body has no errors array.
     */
    private List<FieldError> errors;

    public List<FieldError> getErrors() {
        return errors;
    }

    public static class FieldError {
        private String field;
        private String reason;

        public String getField() {
            return field;
        }

        public String getReason() {
            return reason;
        }
    }
}
