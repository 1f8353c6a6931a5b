/*
 * The three per-asset outcomes a media downloader reports: failure with a cause, completion, or
 * percent progress.
 */
package com.bradatra.android.downloader.media;

/**
 * Results of a MediaDownloader, delivered on the main thread.
 */
public interface MediaDownloadCallback {

    void downloadFailed(String assetId, Exception exception);

    void downloadCompleted(String assetId);

    void downloadProgressUpdate(String assetId, int progressPercent);
}
