package com.bradatra.android.mamo.api.model;

/** The partner's privacy policy page. */
public class PrivacyPolicy {
    private String url;

    /** The page's address. */
    public String getUrl() {
        return url;
    }
}
