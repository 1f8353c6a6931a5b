/*
 * Decides whether downloads may start on the active network. A missing connectivity service, no
 * active network or no capabilities all mean no. An unmetered network means yes, and a metered one
 * defers to the user's mobile-download preference.
 */
package com.bradatra.android.downloader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the current network may be used for downloads.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True on an unmetered network, or on any connected network when mobile downloads are allowed.
     */
    public static boolean canDownloadOverCurrentNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return false;
        }
        // Example: on metered mobile data with the preference off this returns false, while on
        // unmetered Wi-Fi the preference is never read.
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
            return BradatraDownloadPreferences.isMobileDownloadAllowed(context);
        }
        return true;
    }
}
