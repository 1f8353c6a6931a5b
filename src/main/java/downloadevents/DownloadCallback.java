/*
 * Two callbacks keyed by asset id, with no return values; the implementer decides the reaction.
 */
package downloadevents;

/**
 * Told when the user starts a new download or resumes a stored one, by asset id.
 */
public interface DownloadCallback {

    void onDownloadStarted(String assetId);

    void onDownloadResumed(String assetId);
}
