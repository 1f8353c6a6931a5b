package com.bradatra.android.mamo.api.model;

/** The partner's brand look under "brand": whether cards have rounded corners (yes unless told). */
public class Brand {
    private boolean roundedCorners = true;

    public boolean getRoundedCorners() {
        return roundedCorners;
    }
}
