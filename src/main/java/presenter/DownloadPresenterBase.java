/*
 * Base of presenters that work with downloads; it gives subclasses one download manager and one
 * image cache. Each instance registers itself as a download-manager callback in its constructor.
 * It stays registered until unsubscribe, and refreshDownloadState registers it again. The callback
 * methods do nothing here, so a subclass overrides only the events it needs.
 */
package presenter;

import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.BradatraDownloadManagerCallback;
import com.bradatra.android.downloader.database.DownloadedAsset;

import media.ImageCache;

/**
 * Base of the presenters that drive downloads: holds the download manager and the image cache of
 * the downloads, and receives the manager's download events from construction until unsubscribe.
 */
public abstract class DownloadPresenterBase implements BradatraDownloadManagerCallback {

    private final BradatraDownloadManager downloadManager;
    private final ImageCache imageDownloader;

    public DownloadPresenterBase(BradatraDownloadManager downloadManager, ImageCache imageDownloader) {
        this.downloadManager = downloadManager;
        this.imageDownloader = imageDownloader;
        // Registration goes through the static addCallback, not through the stored manager
        // instance.
        BradatraDownloadManager.addCallback(this);
    }

    public final BradatraDownloadManager getDownloadManager() {
        return downloadManager;
    }

    public final ImageCache getImageDownloader() {
        return imageDownloader;
    }

    /**
     * Listens to the download events again, e.g. when a view comes back after unsubscribe.
     */
    public void refreshDownloadState() {
        BradatraDownloadManager.addCallback(this);
    }

    /**
     * A download left running (state 1) is stopped, so it waits paused for the user to resume it.
     */
    public void handleExistingDownload(DownloadedAsset asset) {
        // Assets in any other state are left as they are.
        if (asset.getState() == DownloadedAsset.STATE_DOWNLOADING) {
            downloadManager.stopDownload(asset.getAssetId());
        }
    }

    /**
     * Removes the stored download of the asset: its files, licence and row.
     */
    public void deleteDownload(String assetId) {
        downloadManager.deleteDownload(assetId);
    }

    /**
     * Deletes one id at a time through deleteDownload, so a subclass override of it applies to
     * each id. An empty list deletes nothing, and a duplicate id is passed on as many times as it
     * appears.
     */
    public void deleteDownloads(java.util.List<String> assetIds) {
        for (String assetId : assetIds) {
            deleteDownload(assetId);
        }
    }

    /**
     * Hook for presenters that resume their own asset; nothing to do here.
     */
    public void resumeDownload() {
    }

    @Override
    public void onDownloadAddedToQueue(String assetId) {
    }

    @Override
    public void onDownloadStarted(String assetId) {
    }

    @Override
    public void onDownloadProgress(String assetId, int progressPercent) {
    }

    @Override
    public void onDownloadComplete(String assetId) {
    }

    @Override
    public void onDownloadStopped(String assetId) {
    }

    @Override
    public void onDownloadFailed(String assetId, Throwable throwable) {
    }

    /**
     * Stops receiving download events.
     */
    public void unsubscribe() {
        // Undoes the registration made by the constructor or by refreshDownloadState.
        BradatraDownloadManager.removeCallback(this);
    }
}
