package com.bradatra.api.service.telemetry.model;

/** The context of a telemetry report: the fields of its kind of event, sent under "context". */
public interface TelemetryContext {
}
