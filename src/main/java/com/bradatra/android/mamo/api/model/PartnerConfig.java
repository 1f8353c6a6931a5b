/*
 * Root of the configuration model, linking Features, Platforms, ForceUpdate, FacebookConfig, the
 * theme and Brand. features and brand start as empty objects, so getFeatures and getBrand return
 * non-null unless something later sets them to null. The other getters may return null when their
 * part is absent.
 */
package com.bradatra.android.mamo.api.model;

import app.ui.binding.PartnerTheme;

/** The partner's app configuration, loaded at start: API base URL, features, platforms, theme. */
public class PartnerConfig {
    private String partner;
    private String apiBaseURL;
    private Features features = new Features();
    private Platforms platforms;
    private ForceUpdate forceUpdate;
    private FacebookConfig facebook;
    private PartnerTheme theme;
    private Brand brand = new Brand();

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

    public FacebookConfig getFacebook() {
        return facebook;
    }

    public PartnerTheme getTheme() {
        return theme;
    }

    public Brand getBrand() {
        return brand;
    }
}
