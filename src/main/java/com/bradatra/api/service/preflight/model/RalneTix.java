/*
 * Part of the preflight answer; url is a public field read directly, while params is read through
 * its getter.
 */
package com.bradatra.api.service.preflight.model;

/**
 * Where to open a client-side ad tracking session for a stream (url) and the ad parameters to
 * send with it.
 */
public class RalneTix {
    public String url;
    private RalneTixParams params;

    public RalneTixParams getParams() {
        return params;
    }
}
