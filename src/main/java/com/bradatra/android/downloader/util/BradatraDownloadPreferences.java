/*
 * Holds the downloader's settings. The notification presenter lives only in a static field, so it
 * must be set again after every process start, while the mobile-download flag is persisted in
 * private SharedPreferences.
 */
package com.bradatra.android.downloader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradatra.android.downloader.notifications.NotificationPresenter;

/**
 * Settings of the downloader: the notification presenter of the download service and whether
 * downloads may use a mobile network.
 */
public final class BradatraDownloadPreferences {

    private static final String PREFERENCES_NAME = "bradatra.downloader";
    private static final String KEY_MOBILE_DOWNLOAD_ALLOWED = "mobile.download.allowed";

    private static NotificationPresenter notificationPresenter;

    private BradatraDownloadPreferences() {
    }

    public static void setNotificationPresenter(NotificationPresenter presenter) {
        notificationPresenter = presenter;
    }

    public static NotificationPresenter getNotificationPresenter() {
        return notificationPresenter;
    }

    public static boolean isMobileDownloadAllowed(Context context) {
        // Defaults to false, so mobile networks are not allowed until setMobileDownloadAllowed is
        // called with true.
        return preferences(context).getBoolean(KEY_MOBILE_DOWNLOAD_ALLOWED, false);
    }

    public static void setMobileDownloadAllowed(Context context, boolean allowed) {
        // apply writes to disk asynchronously, but a read in the same process sees the new value
        // at once.
        preferences(context).edit().putBoolean(KEY_MOBILE_DOWNLOAD_ALLOWED, allowed).apply();
    }

    private static SharedPreferences preferences(Context context) {
        // Uses the application context, so any context passed in reaches the same preferences
        // file.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
