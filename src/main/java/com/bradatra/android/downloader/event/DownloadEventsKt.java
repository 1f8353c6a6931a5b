/*
 * Routes a download event to the matching callback method, unpacking the asset id and, for
 * progress and failure events, their payload.
 */
package com.bradatra.android.downloader.event;

import com.bradatra.android.downloader.BradatraDownloadManagerCallback;

public final class DownloadEventsKt {
    /**
     * A null callback and any event subtype not listed here are ignored without error; each event
     * reaches at most one callback method.
     */
    public static final void dispatchEventToCallback(DownloadEvent event, BradatraDownloadManagerCallback callback) {
        if (callback != null) {
            if (event instanceof DownloadProgressEvent) {
                callback.onDownloadProgress(((DownloadProgressEvent) event).getAssetId(), ((DownloadProgressEvent) event).getProgressPercent());
            } else if (event instanceof DownloadFailedEvent) {
                callback.onDownloadFailed(((DownloadFailedEvent) event).getAssetId(), ((DownloadFailedEvent) event).getException());
            } else if (event instanceof DownloadCompleteEvent) {
                callback.onDownloadComplete(((DownloadCompleteEvent) event).getAssetId());
            } else if (event instanceof DownloadStoppedEvent) {
                callback.onDownloadStopped(((DownloadStoppedEvent) event).getAssetId());
            }
        }
    }
}
