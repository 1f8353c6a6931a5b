package com.bradatra.android.mamo.api.model;

/** A rule an input field's value must pass: a regular expression and the message shown when it fails. */
public class Validation {
    private String pattern;
    private String message;

    public Validation(String pattern, String message) {
        this.pattern = pattern;
        this.message = message;
    }

    public String getPattern() {
        return pattern;
    }

    public String getMessage() {
        return message;
    }
}
