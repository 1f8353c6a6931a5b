/*
 * Mutable holder that PlaybackMetadata keeps as its playback position. Only the start time can
 * change after construction, through setStartTime; every other value is fixed. Duration and start
 * time are boxed, so either can be null.
 */
package app.details;

import java.util.List;

/**
 * What the details page knows of a viewable's playback: production year, whether it is in my list,
 * duration and start time (seconds; the start time moves as the player goes on), the offer
 * subtypes, and whether it can be downloaded.
 */
public final class PlaybackPosition {
    private final String productionYear;
    private final boolean inMyList;
    private final Integer duration;
    private Integer startTime;
    /**
     * A raw List whose element type is not fixed here. It is stored and returned as the same
     * reference, so changes a caller makes to it show through getOfferTypes.
     */
    private final List offerTypes;
    private final boolean offlineAvailable;

    public PlaybackPosition(String productionYear, boolean inMyList, Integer duration, Integer startTime,
            List offerTypes, boolean offlineAvailable) {
        this.productionYear = productionYear;
        this.inMyList = inMyList;
        this.duration = duration;
        this.startTime = startTime;
        this.offerTypes = offerTypes;
        this.offlineAvailable = offlineAvailable;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public boolean getInMyList() {
        return inMyList;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public List getOfferTypes() {
        return offerTypes;
    }

    public boolean getOfflineAvailable() {
        return offlineAvailable;
    }
}
