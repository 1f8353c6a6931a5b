/*
 * A parsed tracking event with value equality over all four fields. equals is kept consistent with
 * hashCode, so equal events from successive polls collapse in a set.
 */
package com.bradatra.api.service.ralnetix.model;

import java.util.List;
import java.util.Objects;

/** A moment of an ad (start, quartiles, complete ...) and the beacons to call when it is reached. */
public class TrackingEvent {
    private String eventType;
    private List<String> beaconUrls;
    private double startTimeInSeconds;
    private double durationInSeconds;

    public String getEventType() {
        return eventType;
    }

    public List<String> getBeaconUrls() {
        return beaconUrls;
    }

    public double getStartTimeInSeconds() {
        return startTimeInSeconds;
    }

    public double getDurationInSeconds() {
        return durationInSeconds;
    }

    /** Two polls of the tracking URL describe the same event with equal values. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TrackingEvent)) {
            return false;
        }
        TrackingEvent event = (TrackingEvent) other;
        // Unlike Ad, the beacon list is compared element by element and in order, so the same URLs
        // in another order make a different event. Start and duration must match exactly as
        // doubles.
        return Objects.equals(eventType, event.eventType) && Objects.equals(beaconUrls, event.beaconUrls)
                && startTimeInSeconds == event.startTimeInSeconds && durationInSeconds == event.durationInSeconds;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventType, beaconUrls, startTimeInSeconds, durationInSeconds);
    }
}
