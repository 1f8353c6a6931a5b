/*
 * Carries a start-page banner's texts, image and action as read from the partner config; each
 * field stays null when its key is absent.
 */
package com.bradatra.android.mamo.api.model;

/** A promotional banner shown over the start page. */
public class Banner {
    private String title;
    private String description;
    private String imageURL;
    /**
     * May contain the tag placeholder that userTagPrefix is used to fill.
     */
    private String actionURL;
    private String actionTitle;
    /** Tags of the user that start with this prefix fill the action URL's tag placeholder. */
    private String userTagPrefix;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getActionURL() {
        return actionURL;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getUserTagPrefix() {
        return userTagPrefix;
    }
}
