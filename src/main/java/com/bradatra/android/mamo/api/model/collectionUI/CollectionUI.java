package com.bradatra.android.mamo.api.model.collectionUI;

/** Display settings of a collection, parsed from the block's collectionUI JSON. */
public class CollectionUI {
    private String mobileRendering;
    private Number carouselInterval;
    private Boolean carouselPager;

    public String getMobileRendering() {
        return mobileRendering;
    }

    public Number getCarouselInterval() {
        return carouselInterval;
    }

    public Boolean getCarouselPager() {
        return carouselPager;
    }
}
