/*
 * One help-section link read by Gson; type says how to read to, for example an address for "url"
 * or a number for "phone".
 */
package com.bradatra.android.mamo.api.model;

/** A link of the settings' help section: its title, its kind ("url", "email", "phone") and where it goes. */
public class ExternalLink {
    private String title;
    private String type;
    private String to;
    private String featureKey;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTo() {
        return to;
    }

    public String getFeatureKey() {
        return featureKey;
    }
}
