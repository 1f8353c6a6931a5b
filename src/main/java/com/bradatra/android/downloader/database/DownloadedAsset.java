/*
 * Mutable record of one asset's download: its identity and title, a state code from the STATE_
 * constants, its progress, and the local paths and licence data needed to play it offline.
 * DownloadDatabaseHelper copies every field to and from its table, and the download service
 * changes the state as work starts, pauses or fails.
 */
package com.bradatra.android.downloader.database;

/**
 * One downloaded (or downloading) asset as stored in the download database.
 */
public class DownloadedAsset {

    /**
     * These values are persisted as integers, so changing one changes the meaning of rows already
     * stored.
     */
    public static final int STATE_FAILED = -1;
    public static final int STATE_PREPARING = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_COMPLETE = 3;
    public static final int STATE_QUEUED = 4;

    private String assetId;
    private String title;
    private int state;
    private int progress;
    /** Expiry of the offline licence, in epoch seconds. */
    private long licenseExpiration;
    /** JSON of the movie, program or show the asset plays. */
    private String serializedMetadata;
    /** Local path of the downloaded manifest. */
    private String mpdUri;
    /** Local path of the saved licence keys. */
    private String licenseUri;
    private int mediaQualityId;
    /**
     * Boxed so that setEnhancedDRM can receive null; it starts as FALSE, and the database helper
     * stores null the same way as FALSE.
     */
    private Boolean enhancedDRM = Boolean.FALSE;

    /**
     * State starts at STATE_PREPARING (0), and progress and licence expiry start at 0 until they
     * are set.
     */
    public DownloadedAsset(String assetId, String title) {
        this.assetId = assetId;
        this.title = title;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getLicenseExpiration() {
        return licenseExpiration;
    }

    /**
     * Takes a boxed Long, so a null from the caller stores 0 instead of failing on unboxing.
     */
    public void setLicenseExpiration(Long licenseExpiration) {
        this.licenseExpiration = licenseExpiration != null ? licenseExpiration : 0L;
    }

    public String getSerializedMetadata() {
        return serializedMetadata;
    }

    public void setSerializedMetadata(String serializedMetadata) {
        this.serializedMetadata = serializedMetadata;
    }

    public String getMpdUri() {
        return mpdUri;
    }

    public void setMpdUri(String mpdUri) {
        this.mpdUri = mpdUri;
    }

    public String getLicenseUri() {
        return licenseUri;
    }

    public void setLicenseUri(String licenseUri) {
        this.licenseUri = licenseUri;
    }

    public int getMediaQualityId() {
        return mediaQualityId;
    }

    public void setMediaQualityId(int mediaQualityId) {
        this.mediaQualityId = mediaQualityId;
    }

    public Boolean getEnhancedDRM() {
        return enhancedDRM;
    }

    /**
     * Accepts null, in which case getEnhancedDRM returns null; Boolean.TRUE.equals in the database
     * helper treats that as false.
     */
    public void setEnhancedDRM(Boolean enhancedDRM) {
        this.enhancedDRM = enhancedDRM;
    }
}
