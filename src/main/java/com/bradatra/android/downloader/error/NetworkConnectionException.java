/*
 * Checked exception with no message or cause; its type alone reports a network stop.
 */
package com.bradatra.android.downloader.error;

/**
 * The download stopped because the network failed or is not allowed for downloads.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }
}
