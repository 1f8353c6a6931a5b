/*
 * Display settings for one collection: rendering mode, carousel timing and pager flag, layover and
 * metadata colours with their opacities, and per-screen-size styles. Every value is read-only and
 * null when the JSON omits it.
 */
package com.bradatra.android.mamo.api.model.collectionUI;

/** Display settings of a collection, parsed from the block's collectionUI JSON. */
public class CollectionUI {
    private String mobileRendering;
    /**
     * The carousel interval and the opacities are Number; no unit or range is fixed here, so
     * callers must convert and bound them.
     */
    private Number carouselInterval;
    private Boolean carouselPager;
    private String collectionLayoverColor;
    private Number collectionLayoverOpacity;
    private String metadataContainerColor;
    private Number metadataContainerOpacity;
    private ScreenStyle mediumScreenStyle;
    /**
     * Medium and small styles are kept side by side; choosing one for the current screen is left
     * to the caller.
     */
    private ScreenStyle smallScreenStyle;

    public String getMobileRendering() {
        return mobileRendering;
    }

    public Number getCarouselInterval() {
        return carouselInterval;
    }

    public Boolean getCarouselPager() {
        return carouselPager;
    }

    public String getCollectionLayoverColor() {
        return collectionLayoverColor;
    }

    public Number getCollectionLayoverOpacity() {
        return collectionLayoverOpacity;
    }

    public String getMetadataContainerColor() {
        return metadataContainerColor;
    }

    public Number getMetadataContainerOpacity() {
        return metadataContainerOpacity;
    }

    public ScreenStyle getMediumScreenStyle() {
        return mediumScreenStyle;
    }

    public ScreenStyle getSmallScreenStyle() {
        return smallScreenStyle;
    }
}
