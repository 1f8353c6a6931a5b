/*
 * A single constant, with the same case-insensitive lookup as PromoBlockCTATarget.
 */
package com.bradatra.android.mamo.api.model;

/** What a promo block's call to action leads to; OFFER blocks promote a purchase. */
public enum PromoBlockCTAType {
    OFFER;

    /** The type the string names (any case), or null for none or another. */
    public static PromoBlockCTAType from(String value) {
        // For example, "offer" gives OFFER, while null or "link" fall through to null.
        for (PromoBlockCTAType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
