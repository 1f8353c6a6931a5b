/*
 * Tells whether the download service is running by scanning the running services for its class
 * name within this app's package.
 */
package com.bradatra.android.downloader.service;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Queries about the download service.
 */
public final class DownloaderServiceHelper {

    /**
     * Written out as a string, so renaming or moving DownloaderService means changing this value
     * too.
     */
    private static final String SERVICE_CLASS_NAME = "com.bradatra.android.downloader.service.DownloaderService";

    private DownloaderServiceHelper() {
    }

    /**
     * True while the download service of this app runs, that is while a download is in progress.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getRunningServices is deprecated, and from Android 8 it returns only the caller's own
        // services, which is all this check needs.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (SERVICE_CLASS_NAME.equals(service.service.getClassName())
                    && context.getPackageName().equals(service.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
