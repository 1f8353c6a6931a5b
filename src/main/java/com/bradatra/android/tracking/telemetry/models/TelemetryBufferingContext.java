/*
 * Adds the buffering kind and its duration to the playback fields; the fluent setters return this
 * for chaining.
 */
package com.bradatra.android.tracking.telemetry.models;

/** A buffering event: the playback fields, the buffering type (initial, intermediate, seek) and its duration. */
public class TelemetryBufferingContext extends TelemetryPlaybackContext {
    private String playback_buffering_type;
    private int duration;

    /**
     * As with every subclass, these setters must come before the base device setters in a chain,
     * since those return only TelemetryContextBase.
     */
    public TelemetryBufferingContext playback_buffering_type(String playback_buffering_type) {
        this.playback_buffering_type = playback_buffering_type;
        return this;
    }

    public TelemetryBufferingContext duration(int duration) {
        this.duration = duration;
        return this;
    }
}
