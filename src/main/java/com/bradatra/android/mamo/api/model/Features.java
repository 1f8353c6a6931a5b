package com.bradatra.android.mamo.api.model;

/** The features a partner switches on; an absent feature is off. */
public class Features {
    private OpenService openService;
    private Font font;

    public OpenService getOpenService() {
        return openService;
    }

    public Font getFont() {
        return font;
    }
}
