package app.downloads;

import androidx.lifecycle.LifecycleObserver;

import java.util.List;

/**
 * Callbacks the presenter uses to update the downloads screen per asset.
 */
public interface DownloadsView extends LifecycleObserver {
    void showDownloadComplete(String assetId, Long licenseExpiration);

    void showDownloadProgress(String assetId, int progress);

    void showDownloadPaused(String assetId);

    void showDownloadQueued(String assetId);

    void showDownloadRemoved(String assetId);

    void showNoDownloads();

    void showLoading();

    void hideLoading();

    void showOffline();

    void showDownloadFailed(String assetId, Throwable error);

    void showRenewFailed(String assetId, Throwable error);

    /**
     * Checked before starting a download so that downloads on a restricted network can be refused.
     */
    boolean getCanDownloadOverCurrentNetwork();

    void showNetworkRestricted();

    void showDeleteFailed(String assetId, Throwable error);

    void showDownloadStarted(String assetId);

    void showDownloads(List downloads, boolean showSeasons);

    abstract class DefaultImpls {
        /**
         * Default-argument bridge: mask bit 2 passes a null license expiration; a non-null
         * superCall always throws.
         */
        public static void showDownloadCompleteDefault(DownloadsView view, String assetId, Long licenseExpiration, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDownloadComplete");
            }
            view.showDownloadComplete(assetId, (mask & 2) != 0 ? null : licenseExpiration);
        }
    }
}
