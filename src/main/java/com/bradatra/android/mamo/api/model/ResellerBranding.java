/*
 * Wraps one Logo; getLogo returns null when no logo is given.
 */
package com.bradatra.android.mamo.api.model;

/** The reseller's branding: its logo. */
public class ResellerBranding {
    private Logo logo;

    public Logo getLogo() {
        return logo;
    }
}
