/*
 * Holds one base URL string; getBaseUrl returns null when it is absent.
 */
package com.bradatra.android.mamo.api.model;

/** Present when content can be shared. */
public class Share {
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
