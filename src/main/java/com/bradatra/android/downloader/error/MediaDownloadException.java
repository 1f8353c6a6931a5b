/*
 * Checked exception with no message or cause; its type alone reports a failed media file.
 */
package com.bradatra.android.downloader.error;

/**
 * A media file of the asset could not be fetched or written.
 */
public class MediaDownloadException extends Exception {

    public MediaDownloadException() {
        super();
    }
}
