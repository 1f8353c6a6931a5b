/*
 * Listener methods for each step of an asset's download, from queueing through progress to
 * completion, stop or failure, each keyed by asset id.
 */
package com.bradatra.android.downloader;

/**
 * Listener for the state changes of downloads, all keyed by asset id.
 */
public interface BradatraDownloadManagerCallback {

    void onDownloadAddedToQueue(String assetId);

    void onDownloadStarted(String assetId);

    void onDownloadProgress(String assetId, int progressPercent);

    void onDownloadComplete(String assetId);

    void onDownloadStopped(String assetId);

    void onDownloadFailed(String assetId, Throwable throwable);
}
