package com.bradatra.android.mamo.api.model;

/** One tab of the navigation menu; its type picks the screen ("contentList", "epg", "search", ...). */
public class TabItem {
    private String title;
    private String type;
    private String identifier;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }
}
