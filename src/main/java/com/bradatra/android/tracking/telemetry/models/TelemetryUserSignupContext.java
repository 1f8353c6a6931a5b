/*
 * Carries the sign-up provider on top of the shared context fields; its setter returns this for
 * chaining.
 */
package com.bradatra.android.tracking.telemetry.models;

/** A sign-up, with its provider. */
public class TelemetryUserSignupContext extends TelemetryContextBase {
    private String provider;

    public TelemetryUserSignupContext provider(String provider) {
        this.provider = provider;
        return this;
    }
}
