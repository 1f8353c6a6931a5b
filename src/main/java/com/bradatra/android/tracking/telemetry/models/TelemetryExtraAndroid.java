/*
 * Holds the two Android-specific extras of a telemetry report, filled through a builder that
 * writes straight into one instance.
 */
package com.bradatra.android.tracking.telemetry.models;

import com.bradatra.api.service.telemetry.model.TelemetryExtra;

/** The Android app's report extras: the player version and, for playback errors, the stack trace. */
public class TelemetryExtraAndroid extends TelemetryExtra {
    private String player_version;
    private String player_error_stacktrace;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder owns a single instance from the moment it is created, so build returns that same
     * object every time, and setter calls made after build still change it.
     */
    public static final class Builder {
        private final TelemetryExtraAndroid extra = new TelemetryExtraAndroid();

        public Builder player_version(String player_version) {
            extra.player_version = player_version;
            return this;
        }

        public Builder player_error_stacktrace(String player_error_stacktrace) {
            extra.player_error_stacktrace = player_error_stacktrace;
            return this;
        }

        public TelemetryExtraAndroid build() {
            return extra;
        }
    }
}
