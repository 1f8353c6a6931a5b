/*
 * The Facebook application id and display name that the partner config supplies; both are null
 * when absent.
 */
package com.bradatra.android.mamo.api.model;

/** The partner's Facebook app, for Facebook sign-in. */
public class FacebookConfig {
    private String applicationId;
    private String displayName;

    public String getApplicationId() {
        return applicationId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
