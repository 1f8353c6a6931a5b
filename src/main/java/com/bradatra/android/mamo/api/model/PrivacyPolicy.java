/*
 * Holds the policy page URL; getUrl returns null when none is set.
 */
package com.bradatra.android.mamo.api.model;

/** The partner's privacy policy page. */
public class PrivacyPolicy {
    private String url;

    public String getUrl() {
        return url;
    }
}
