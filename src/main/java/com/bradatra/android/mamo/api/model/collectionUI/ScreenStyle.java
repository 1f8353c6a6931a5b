/*
 * Pairs the ordered layout objects with a boxed Float thumbnail scale. The scale is null when
 * absent, so any default must come from the caller.
 */
package com.bradatra.android.mamo.api.model.collectionUI;

import java.util.List;

/** What a collection shows on one screen size: the metadata fields in order and the thumbnail scale. */
public class ScreenStyle {
    private List<LayoutObject> layoutObjects;
    private Float collectionThumbnailsSize;

    public List<LayoutObject> getLayoutObjects() {
        return layoutObjects;
    }

    public Float getCollectionThumbnailsSize() {
        return collectionThumbnailsSize;
    }
}
