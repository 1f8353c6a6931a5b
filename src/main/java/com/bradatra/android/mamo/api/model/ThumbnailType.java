/*
 * Two thumbnail shapes, plus a case-insensitive lookup from the API's type string that scans them
 * in declaration order.
 */
package com.bradatra.android.mamo.api.model;

/** The shape of a collection's or a viewable's thumbnails. */
public enum ThumbnailType {
    POSTER,
    SIXTEEN_NINE;

    /** The type the API names (e.g. "SIXTEEN_NINE", any case), or null for none or another. */
    public static ThumbnailType getThumbnailByType(String type) {
        for (ThumbnailType value : values()) {
            // equalsIgnoreCase returns false for a null argument, so a null type falls through to
            // the final null instead of throwing.
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return null;
    }
}
