/*
 * One schedule entry as read by Gson: its texts, several image variants, its time span, an
 * optional catch-up window, rights and a live flag.
 */
package com.bradatra.android.mamo.api.model;

/** One entry of a channel's schedule; start and stop are epoch seconds. */
public class Broadcast {
    private String id;
    private String title;
    private String description;
    private String image;
    private String sixteenNineImage;
    private String poster;
    private String posterFeatured;
    /**
     * Stored as int epoch seconds, so a value can be at most 2147483647; stop minus start gives
     * the length, for example 1800 for half an hour.
     */
    private int start;
    private int stop;
    private Catchup catchup;
    private Rights rights;
    /**
     * Boxed, so null means the key was absent, which is distinct from false.
     */
    private Boolean liveAvailable;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getSixteenNineImage() {
        return sixteenNineImage;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterFeatured() {
        return posterFeatured;
    }

    public int getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }

    public Catchup getCatchup() {
        return catchup;
    }

    public Rights getRights() {
        return rights;
    }

    public Boolean getLiveAvailable() {
        return liveAvailable;
    }
}
