/*
 * Holds the FAQ page address; it is null when the config omits it.
 */
package com.bradatra.android.mamo.api.model;

/** The partner's help (FAQ) page. */
public class Faq {
    private String url;

    /** The page's address. */
    public String getUrl() {
        return url;
    }
}
