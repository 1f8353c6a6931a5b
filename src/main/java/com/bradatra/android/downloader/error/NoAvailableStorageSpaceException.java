/*
 * Checked exception with no message or cause; its type alone reports too little free storage.
 */
package com.bradatra.android.downloader.error;

/**
 * The storage holding the asset has less free space than the rest of the download needs.
 */
public class NoAvailableStorageSpaceException extends Exception {

    public NoAvailableStorageSpaceException() {
        super();
    }
}
