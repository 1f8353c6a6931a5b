/*
 * Holds the mutable state of one linear ad while a VAST chain is read into it. AdsPresenterImpl
 * later reads the ad infos, click-through URL, duration, skip offset and chosen media file back
 * out of it. The three wrapper lists are final and belong to each instance, and the getters hand
 * out these live lists rather than copies. The copy constructor gives each pod sibling fresh
 * copies, so adding to one ad's list leaves its siblings' lists unchanged.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A linear ad as the VAST chain describes it. Each wrapper level adds its ad info, impressions
 * and error URIs; the inline ad gives duration, skip offset, media files, click and tracking URLs.
 */
public final class AdData {
    private final List<AdInfo> adInfos;
    private final List<String> impressions;
    private final List<String> errorUris;
    private AdPeriod adPeriod;
    /**
     * -1 marks a duration not yet set. AdsPresenterImpl divides the value by 1000 into seconds, so
     * 15000 becomes 15 and an unset -1 becomes 0, because Long division truncates toward zero.
     */
    private long duration = -1L;
    /**
     * Starts at 0. After AdsPresenterImpl divides it by 1000, Ad2.hasCountdown reads 0 as not
     * skippable, so any offset under 1000 also ends up without a countdown.
     */
    private long skipOffset;
    private List<MediaFile> mediaFiles = new ArrayList<>();
    /**
     * The rendition chosen from mediaFiles, and null until set. AdsPresenterImpl drops an ad whose
     * mediaFile or its url is null.
     */
    private MediaFile mediaFile;
    private String clickThroughUrl;
    private List<String> clickTrackingUrls = new ArrayList<>();
    private List<TrackingEvent> trackingEvents = new ArrayList<>();
    private String adSystemName;

    public AdData() {
        this.adInfos = new ArrayList<>();
        this.impressions = new ArrayList<>();
        this.errorUris = new ArrayList<>();
    }

    /** A sibling ad of a pod starts with what the wrappers above it gave, in lists of its own. */
    public AdData(AdData wrapperData) {
        // Only the wrapper-level data is carried over. Duration, skip offset, media, clicks and
        // tracking start at their defaults, with duration at -1.
        this.adInfos = new ArrayList<>(wrapperData.adInfos);
        this.impressions = new ArrayList<>(wrapperData.impressions);
        this.errorUris = new ArrayList<>(wrapperData.errorUris);
        // AdPeriod's fields are final, so the sibling sees the same sequence and total until
        // setAdPeriod replaces the reference.
        this.adPeriod = wrapperData.adPeriod;
    }

    public List<AdInfo> getAdInfos() {
        return adInfos;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public List<String> getErrorUris() {
        return errorUris;
    }

    public AdPeriod getAdPeriod() {
        return adPeriod;
    }

    public void setAdPeriod(AdPeriod adPeriod) {
        this.adPeriod = adPeriod;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSkipOffset() {
        return skipOffset;
    }

    public void setSkipOffset(long skipOffset) {
        this.skipOffset = skipOffset;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    /**
     * Keeps the list passed in as it is, without copying it.
     */
    public void setMediaFiles(List<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    public void setMediaFile(MediaFile mediaFile) {
        this.mediaFile = mediaFile;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public void setClickThroughUrl(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }

    public List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public void setClickTrackingUrls(List<String> clickTrackingUrls) {
        this.clickTrackingUrls = clickTrackingUrls;
    }

    public List<TrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    public void setTrackingEvents(List<TrackingEvent> trackingEvents) {
        this.trackingEvents = trackingEvents;
    }

    public String getAdSystemName() {
        return adSystemName;
    }

    public void setAdSystemName(String adSystemName) {
        this.adSystemName = adSystemName;
    }
}
