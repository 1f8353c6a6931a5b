/*
 * App-supplied builder of the download service's notification, registered through
 * BradatraDownloadPreferences. The service passes in the asset, a status and the progress out of
 * 100, then posts the result. When no presenter is registered, the service shows no notification
 * at all.
 */
package com.bradatra.android.downloader.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.bradatra.android.downloader.database.DownloadedAsset;

/**
 * Builds the notification the download service shows while it runs in the foreground.
 */
public interface NotificationPresenter {

    /**
     * @param status the asset state (see DownloadedAsset)
     * @param userFriendlyProgress progress shown to the user, in percent
     * @param totalProgress the maximum of the progress bar
     * @param indeterminate true while the progress is not known yet
     */
    Notification getServiceNotification(Context context, DownloadedAsset asset, int status,
            int userFriendlyProgress, int totalProgress, boolean indeterminate);

    /**
     * Gives the intent a tap on the notification of an asset fires.
     */
    interface PendingIntentPresenter {
        PendingIntent getClickPendingIntent(String assetId);
    }
}
