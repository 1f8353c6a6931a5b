/*
 * Three targets parsed from config strings by from, which compares names without regard to case.
 */
package com.bradatra.android.mamo.api.model;

/** Where a promo block's call to action opens its URL: in the app's web view, or in a browser. */
public enum PromoBlockCTATarget {
    WEBVIEW,
    SELF,
    BLANK;

    /** The target the string names (any case), or null for none or another. */
    public static PromoBlockCTATarget from(String value) {
        // Scans values() in turn, so "Blank" or "BLANK" gives BLANK; equalsIgnoreCase(null) is
        // false, so a null value also returns null.
        for (PromoBlockCTATarget target : values()) {
            if (target.name().equalsIgnoreCase(value)) {
                return target;
            }
        }
        return null;
    }
}
