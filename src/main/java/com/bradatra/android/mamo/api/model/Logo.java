/*
 * Three independent nullable URL strings read through getters; nothing here falls back from one
 * variant to another, so callers must handle each one missing.
 */
package com.bradatra.android.mamo.api.model;

/** A logo's image URLs: the dark one for light backgrounds, the light one for dark backgrounds. */
public class Logo {
    private String dark;
    private String light;
    private String png;

    public String getDark() {
        return dark;
    }

    public String getLight() {
        return light;
    }

    /** The logo as one PNG image, for any background. */
    public String getPng() {
        return png;
    }
}
