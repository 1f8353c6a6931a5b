/*
 * Scans the ad's media files twice, keeping the first match of each pass, and writes the result
 * back with setMediaFile.
 */
package util;

import java.util.List;

import ads.AdData;
import ads.MediaFile;

/**
 * Chooses the media file an ad is played from: the first progressive MP4 file, else the first
 * DASH file. An ad with neither keeps no media file.
 */
public final class AdDataValidator {

    private AdDataValidator() {
    }

    public static void validate(AdData adData) {
        List<MediaFile> mediaFiles = adData.getMediaFiles();
        MediaFile chosen = null;
        for (MediaFile file : mediaFiles) {
            // The type must match exactly, case included, and a file without a URL is passed over.
            // When neither pass finds a match, null is stored.
            if ("video/mp4".equals(file.getType()) && file.getUrl() != null) {
                chosen = file;
                break;
            }
        }
        if (chosen == null) {
            for (MediaFile file : mediaFiles) {
                if ("application/dash+xml".equals(file.getType()) && file.getUrl() != null) {
                    chosen = file;
                    break;
                }
            }
        }
        adData.setMediaFile(chosen);
    }
}
