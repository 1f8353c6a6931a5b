package com.bradatra.api.service.telemetry.model;

/** The platform's own extra fields of a telemetry report; sent as its fields. */
public interface TelemetryExtra {
}
