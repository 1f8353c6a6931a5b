/*
 * An ad as parsed from a tracking page. equals and hashCode use the same four fields, so ads can
 * be kept in hash sets or maps across polls.
 */
package com.bradatra.api.service.ralnetix.model;

import java.util.List;
import java.util.Objects;

/** One ad of an avail in the ad tracking response: its length and its VAST extensions. */
public class Ad {
    private String adId;
    private String adTitle;
    private double startTimeInSeconds;
    private double durationInSeconds;
    private List<Extension> extensions;
    private List<TrackingEvent> trackingEvents;

    public String getAdId() {
        return adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public double getStartTimeInSeconds() {
        return startTimeInSeconds;
    }

    public List<TrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    public double getDurationInSeconds() {
        return durationInSeconds;
    }

    public List<Extension> getExtensions() {
        return extensions;
    }

    /** Two polls of the tracking URL describe the same ad with equal values. */
    @Override
    public boolean equals(Object other) {
        // instanceof is also false for null, so no separate null check is needed.
        if (!(other instanceof Ad)) {
            return false;
        }
        Ad ad = (Ad) other;
        // Extensions and tracking events are not compared: ads equal in id, title, start and
        // duration count as equal even if their events changed. The doubles must match exactly, so
        // 10.0 and 10.000001 differ.
        return Objects.equals(adId, ad.adId) && Objects.equals(adTitle, ad.adTitle)
                && startTimeInSeconds == ad.startTimeInSeconds && durationInSeconds == ad.durationInSeconds;
    }

    @Override
    public int hashCode() {
        return Objects.hash(adId, adTitle, startTimeInSeconds, durationInSeconds);
    }
}
