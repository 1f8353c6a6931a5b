/*
 * Fluent setters each store one field and return this, so a context is built in a single chain;
 * fields never set keep their Java defaults.
 */
package com.bradatra.android.tracking.telemetry.models;

/** A failed backend request: key (status and path), success flag, status code, message and URL. */
public class TelemetryApiErrorContext extends TelemetryContextBase {
    private String key;
    private boolean is_success;
    private int status_code;
    private String message;
    private String url;

    /**
     * Base-class setters return TelemetryContextBase, so in a chain call these subclass setters
     * before network_type and the other device fields, or they stop compiling.
     */
    public TelemetryApiErrorContext key(String key) {
        this.key = key;
        return this;
    }

    public TelemetryApiErrorContext is_success(boolean is_success) {
        this.is_success = is_success;
        return this;
    }

    public TelemetryApiErrorContext status_code(int status_code) {
        this.status_code = status_code;
        return this;
    }

    public TelemetryApiErrorContext message(String message) {
        this.message = message;
        return this;
    }

    public TelemetryApiErrorContext url(String url) {
        this.url = url;
        return this;
    }
}
