/*
 * Immutable result of ManifestUtil.fetchMediaQuality: the quality number requested, the highest
 * per-period bitrate, and the size rounded up to whole megabytes.
 */
package com.bradatra.android.downloader.media;

/**
 * The representation chosen for a download and the size its streams take.
 */
public final class MediaQuality {

    /**
     * The quality number as requested, before ManifestUtil clamps it to the representations
     * available.
     */
    private final int mediaId;
    private final int bitrate;
    private final long sizeMb;

    public MediaQuality(int mediaId, int bitrate, long sizeMb) {
        this.mediaId = mediaId;
        this.bitrate = bitrate;
        this.sizeMb = sizeMb;
    }

    public int getMediaId() {
        return mediaId;
    }

    /** Bits per second of the chosen video plus audio. */
    public int getBitrate() {
        return bitrate;
    }

    /** Size of the chosen streams over the whole duration, in megabytes. */
    public long getSizeMb() {
        return sizeMb;
    }
}
