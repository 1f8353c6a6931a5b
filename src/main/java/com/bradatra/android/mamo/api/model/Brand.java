/*
 * Brand look read by Gson: a rounded-corner flag and an optional header logo.
 */
package com.bradatra.android.mamo.api.model;

/** The partner's brand look under "brand": whether cards have rounded corners (yes unless told). */
public class Brand {
    /**
     * The initializer holds when the JSON omits the key; only an explicit false turns the corners
     * off.
     */
    private boolean roundedCorners = true;
    private Logo headerLogo;

    public boolean getRoundedCorners() {
        return roundedCorners;
    }

    /** The logo shown in the tab host's toolbar. */
    public Logo getHeaderLogo() {
        return headerLogo;
    }
}
