/*
 * Carries the package id of a subscription change; its setter returns this so calls can chain.
 */
package com.bradatra.android.tracking.telemetry.models;

/** A package subscribed to or left. */
public class TelemetryUserSubscriptionContext extends TelemetryContextBase {
    private String packId;

    public TelemetryUserSubscriptionContext packId(String packId) {
        this.packId = packId;
        return this;
    }
}
