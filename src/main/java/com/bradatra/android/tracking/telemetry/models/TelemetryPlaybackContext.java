/*
 * Describes one playback event on top of the shared context fields, set through chained setters
 * that each overwrite one field and return the same object.
 */
package com.bradatra.android.tracking.telemetry.models;

import java.math.BigDecimal;

/** A playback event: protocol, playlist, asset, video and audio bitrates and the position in seconds. */
public class TelemetryPlaybackContext extends TelemetryContextBase {
    private String playback_protocol;
    private String playlist_url;
    private String asset_id;
    /**
     * Left unset, both bitrates stay 0 and the position stays null, so a 0 bitrate can mean either
     * a measured value or nothing given.
     */
    private int playback_video_bitrate;
    private int playback_audio_bitrate;
    /**
     * BigDecimal keeps fractional seconds exactly as given, e.g. a position of 12.5 stays 12.5.
     */
    private BigDecimal playback_position;

    public TelemetryPlaybackContext playback_protocol(String playback_protocol) {
        this.playback_protocol = playback_protocol;
        return this;
    }

    public TelemetryPlaybackContext playlist_url(String playlist_url) {
        this.playlist_url = playlist_url;
        return this;
    }

    public TelemetryPlaybackContext asset_id(String asset_id) {
        this.asset_id = asset_id;
        return this;
    }

    public TelemetryPlaybackContext playback_video_bitrate(int playback_video_bitrate) {
        this.playback_video_bitrate = playback_video_bitrate;
        return this;
    }

    public TelemetryPlaybackContext playback_audio_bitrate(int playback_audio_bitrate) {
        this.playback_audio_bitrate = playback_audio_bitrate;
        return this;
    }

    public TelemetryPlaybackContext playback_position(BigDecimal playback_position) {
        this.playback_position = playback_position;
        return this;
    }
}
