/*
 * Holds the preflight answer as read from JSON. Any field the answer lacks stays null, so callers
 * check before use. The playlist is the only value that can be replaced after parsing.
 */
package com.bradatra.api.service.preflight.model;

import java.util.HashMap;

/**
 * How to play one asset: its playlist (manifest) URL, the DRM licence URLs for streaming and for
 * offline use, the heartbeat URL, the headers the licence and heartbeat requests carry (e.g.
 * "Bradatra-Play-EntitlementId"), and for live streams the time at which the manifest is to be
 * reloaded, in epoch seconds.
 */
public class PreFlightResponse {
    private String playlist;
    private String license;
    private String offlineLicense;
    private String heartbeat;
    /**
     * Null when the answer carries no headers; check before iterating.
     */
    private HashMap<String, String> headers;
    /**
     * Boxed, so an absent value stays null rather than becoming 0.
     */
    private Long reloadManifest;
    private RalneTix ralneTix;

    public String getPlaylist() {
        return playlist;
    }

    /**
     * The only setter, so the playlist URL is the one value callers may overwrite.
     */
    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getLicense() {
        return license;
    }

    public String getOfflineLicense() {
        return offlineLicense;
    }

    public String getHeartbeat() {
        return heartbeat;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public Long getReloadManifest() {
        return reloadManifest;
    }

    /** The client-side ad tracking session to open for this stream, or null when it has none. */
    public RalneTix getRalneTix() {
        return ralneTix;
    }
}
