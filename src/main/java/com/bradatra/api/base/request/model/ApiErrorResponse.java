/*
 * Gson model of the backend's error body; the nested field names match the JSON keys except
 * user_message, which is mapped by annotation.
 */
package com.bradatra.api.base.request.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body the backend sends with a failed request: {"error": {"code", "message", "user_message"}}.
 */
public final class ApiErrorResponse {

    /**
     * Null when the body has no "error" object, in which case getUserMessage returns null.
     */
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    /** The message meant for the user, or the plain message when the backend gives none. */
    public String getUserMessage() {
        if (error == null) {
            return null;
        }
        return error.userMessage != null ? error.userMessage : error.message;
    }

    public static final class ApiError {
        private int code;
        private String message;
        @SerializedName("user_message")
        private String userMessage;

        public int getCode() {
            return code;
        }
    }
}
