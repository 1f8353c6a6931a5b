package com.bradatra.api.service.telemetry.model;

/** Extra fields of a telemetry report, sent under "extra"; platforms add their own. */
public class TelemetryExtra {
}
