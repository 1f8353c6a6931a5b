/*
 * Describes one playback failure through chained setters returning this, so a caller can set only
 * the fields it knows, in any order.
 */
package com.bradatra.android.tracking.telemetry.models;

/** A playback error: protocol, playlist, asset and the error's id, code and name. */
public class TelemetryPlaybackErrorContext extends TelemetryContextBase {
    private String playback_protocol;
    private String playlist_url;
    private String asset_id;
    private String error_id;
    /**
     * A primitive int, so an error code that was never set reads as 0, while the unset string
     * fields stay null.
     */
    private int error_code;
    private String error_name;

    public TelemetryPlaybackErrorContext playback_protocol(String playback_protocol) {
        this.playback_protocol = playback_protocol;
        return this;
    }

    public TelemetryPlaybackErrorContext playlist_url(String playlist_url) {
        this.playlist_url = playlist_url;
        return this;
    }

    public TelemetryPlaybackErrorContext asset_id(String asset_id) {
        this.asset_id = asset_id;
        return this;
    }

    /**
     * Nothing here checks the error id or name against the error code; each is stored as passed.
     */
    public TelemetryPlaybackErrorContext error_id(String error_id) {
        this.error_id = error_id;
        return this;
    }

    public TelemetryPlaybackErrorContext error_code(int error_code) {
        this.error_code = error_code;
        return this;
    }

    public TelemetryPlaybackErrorContext error_name(String error_name) {
        this.error_name = error_name;
        return this;
    }
}
