/*
 * Holds one purchase URL string and nothing else, with no check on its form.
 */
package com.bradatra.android.mamo.api.model;

/** Where a subscription is bought. */
public class SubscriptionFeature {
    private String url;

    /** The page that sells the subscription, or null when none is configured. */
    public String getUrl() {
        return url;
    }
}
