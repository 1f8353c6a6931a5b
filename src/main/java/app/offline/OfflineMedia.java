/*
 * Immutable holder that the constructor fills once; the getters return the values as given.
 */
package app.offline;

/**
 * A completed download as the player plays it: the local manifest, the saved licence keys, the
 * downloaded quality and the DRM type (1 for enhanced DRM, 0 otherwise).
 */
public final class OfflineMedia {

    private final String mediaPath;
    private final String licensePath;
    /**
     * Stored as passed, with no check, so keeping the index in range is the caller's job.
     */
    private final int trackIndex;
    private final int drmType;

    /**
     * No argument is validated: paths, index and DRM type are kept exactly as the caller supplies
     * them.
     */
    public OfflineMedia(String mediaPath, String licensePath, int trackIndex, int drmType) {
        this.mediaPath = mediaPath;
        this.licensePath = licensePath;
        this.trackIndex = trackIndex;
        this.drmType = drmType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    /** Null when the media is not encrypted. */
    public String getLicensePath() {
        return licensePath;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public int getDrmType() {
        return drmType;
    }
}
