/*
 * Both URLs must be joined with the session's host before RalneTixService can request them, since
 * OkHttp accepts only absolute URLs.
 */
package com.bradatra.api.service.ralnetix.model;

/** An opened tracking session: the manifest to play and where to poll the ads, both host-relative. */
public class RalneTixResponse {
    private String manifestUrl;
    private String trackingUrl;

    public String getManifestUrl() {
        return manifestUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }
}
