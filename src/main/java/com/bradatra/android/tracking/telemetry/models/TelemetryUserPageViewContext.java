package com.bradatra.android.tracking.telemetry.models;

/** A screen view; only the common fields. */
public class TelemetryUserPageViewContext extends TelemetryContextBase {
}
