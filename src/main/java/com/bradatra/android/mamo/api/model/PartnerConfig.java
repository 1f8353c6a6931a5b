package com.bradatra.android.mamo.api.model;

/** The partner's app configuration, loaded at start: API base URL, features, platforms. */
public class PartnerConfig {
    private String partner;
    private String apiBaseURL;
    private Features features;
    private Platforms platforms;
    private ForceUpdate forceUpdate;

    public String getPartner() {
        return partner;
    }

    public String getApiBaseURL() {
        return apiBaseURL;
    }

    public Features getFeatures() {
        return features;
    }

    public Platforms getPlatforms() {
        return platforms;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }
}
