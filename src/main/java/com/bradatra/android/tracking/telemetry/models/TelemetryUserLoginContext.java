/*
 * Carries the sign-in provider on top of the shared context fields; its setter returns this for
 * chaining.
 */
package com.bradatra.android.tracking.telemetry.models;

/** A sign-in, with its provider. */
public class TelemetryUserLoginContext extends TelemetryContextBase {
    private String provider;

    public TelemetryUserLoginContext provider(String provider) {
        this.provider = provider;
        return this;
    }
}
