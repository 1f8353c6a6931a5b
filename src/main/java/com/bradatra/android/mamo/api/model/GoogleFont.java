/*
 * Holds one font name string; getFontName returns null when it was never set.
 */
package com.bradatra.android.mamo.api.model;

public class GoogleFont {
    private String fontName;

    public String getFontName() {
        return fontName;
    }
}
