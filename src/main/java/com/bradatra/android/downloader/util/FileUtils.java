/*
 * Deletes stored download media and reports free storage space; deletion runs either in the
 * caller's thread, returning whether the top file went, or on a named thread that reports nothing
 * back.
 */
package com.bradatra.android.downloader.util;

import android.os.StatFs;

import java.io.File;

/**
 * File helpers for the stored media of the downloads.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file or folder with everything under it on a background thread.
     */
    public static void deleteAssetMediaAsync(final File file) {
        // The thread is never joined and its result is dropped, so a caller cannot tell when or
        // whether the deletion finished.
        new Thread(() -> deleteRecursively(file), "DeleteAssetMedia").start();
    }

    public static boolean deleteRecursively(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Free bytes on the storage that holds the given path.
     */
    public static long getAvailableSpaceForStoragePath(File path) {
        StatFs stat = new StatFs(path.getPath());
        return stat.getAvailableBytes();
    }
}
