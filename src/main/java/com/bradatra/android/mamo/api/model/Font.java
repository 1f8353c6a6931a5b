/*
 * Wraps the GoogleFont that names a font; getGoogleFont returns null when none is set.
 */
package com.bradatra.android.mamo.api.model;

public class Font {
    private GoogleFont googleFont;

    public GoogleFont getGoogleFont() {
        return googleFont;
    }
}
