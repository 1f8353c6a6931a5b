/*
 * Holds one thumbnail type string, null when absent; its values are not checked here.
 */
package com.bradatra.android.mamo.api.model;

/** Which thumbnails related content uses. */
public class RelatedThumbnails {
    private String thumbnailType;

    public String getThumbnailType() {
        return thumbnailType;
    }
}
