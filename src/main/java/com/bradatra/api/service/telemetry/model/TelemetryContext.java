package com.bradatra.api.service.telemetry.model;

/** What a telemetry report is about (the device, the page, the playback ...); sent as its fields. */
public interface TelemetryContext {
}
