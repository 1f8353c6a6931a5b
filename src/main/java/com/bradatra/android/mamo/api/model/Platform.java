/*
 * Groups one platform's settings, and every getter may return null. registerEnabled is a Boolean
 * wrapper, so an unset value stays null and must be checked before unboxing.
 */
package com.bradatra.android.mamo.api.model;

/** Per-platform settings: feature overrides for phones/tablets and for TVs. */
public class Platform {
    private Features featureOverrides;
    private Features tvFeatureOverrides;
    private Boolean registerEnabled;

    public Features getFeatureOverrides() {
        return featureOverrides;
    }

    public Features getTvFeatureOverrides() {
        return tvFeatureOverrides;
    }

    public Boolean getRegisterEnabled() {
        return registerEnabled;
    }
}
