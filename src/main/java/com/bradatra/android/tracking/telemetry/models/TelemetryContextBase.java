/*
 * The base of the telemetry contexts. It holds the device and app fields in private snake_case
 * fields, set through fluent setters that each assign one field and return this. Because they
 * return TelemetryContextBase, a chain that calls one of them loses the subclass type for the
 * calls after it.
 */
package com.bradatra.android.tracking.telemetry.models;

import com.bradatra.api.service.telemetry.model.TelemetryContext;

/** The device and app fields every telemetry context carries. */
public abstract class TelemetryContextBase implements TelemetryContext {
    /**
     * None of these fields is set in a constructor; strings stay null and app_build stays 0 until
     * their setters are called.
     */
    private String network_type;
    private String device_type;
    private String device_platform;
    private String device_id;
    private String device_model;
    private int app_build;
    private String app_version;

    /**
     * Each setter overwrites any earlier value; calling one twice keeps the last.
     */
    public TelemetryContextBase network_type(String network_type) {
        this.network_type = network_type;
        return this;
    }

    public TelemetryContextBase device_type(String device_type) {
        this.device_type = device_type;
        return this;
    }

    public TelemetryContextBase device_platform(String device_platform) {
        this.device_platform = device_platform;
        return this;
    }

    public TelemetryContextBase device_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public TelemetryContextBase device_model(String device_model) {
        this.device_model = device_model;
        return this;
    }

    public TelemetryContextBase app_build(int app_build) {
        this.app_build = app_build;
        return this;
    }

    public TelemetryContextBase app_version(String app_version) {
        this.app_version = app_version;
        return this;
    }
}
