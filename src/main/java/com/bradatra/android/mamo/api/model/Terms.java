/*
 * Carries one URL with no setter or constructor, so only reflective JSON reading fills it.
 */
package com.bradatra.android.mamo.api.model;

/** The partner's terms of use page. */
public class Terms {
    private String url;

    /** The page's address. */
    public String getUrl() {
        return url;
    }
}
