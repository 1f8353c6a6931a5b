/*
 * Holds the raw URL template; this class does not substitute the asset placeholder.
 */
package com.bradatra.android.mamo.api.model;

/** The partner's own entitlement endpoint; "{assetId}" in the URL stands for the asset. */
public class CustomEntitlementFeature {
    private String url;

    public String getUrl() {
        return url;
    }
}
