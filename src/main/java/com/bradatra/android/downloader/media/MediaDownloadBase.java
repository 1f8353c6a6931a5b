/*
 * Declares an empty abstract base type with no members or behavior of its own.
 */
package com.bradatra.android.downloader.media;

public abstract class MediaDownloadBase {
}
