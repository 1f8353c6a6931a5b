package com.bradatra.api.base.request.model;

import com.google.gson.annotations.SerializedName;

/** An API host's error body: {"error": {"code": ..., "user_message": ..., "message": ...}}. */
public class ApiErrorResponse {
    private Error error;

    public Error getError() {
        return error;
    }

    /** The message meant for the user, or null when the body has none. */
    public String getUserMessage() {
        return error != null ? error.userMessage : null;
    }

    public static class Error {
        private int code;
        @SerializedName("user_message")
        private String userMessage;

        public int getCode() {
            return code;
        }
    }
}
