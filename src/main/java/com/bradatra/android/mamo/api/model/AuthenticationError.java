package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The body of a refused sign-in or sign-up: which input field failed, and why. */
public class AuthenticationError {
    private List<Error> errors;

    public List<Error> getErrors() {
        return errors;
    }

    public static class Error {
        private String field;
        private String reason;

        /** The key of the input field at fault. */
        public String getField() {
            return field;
        }

        public String getReason() {
            return reason;
        }
    }
}
