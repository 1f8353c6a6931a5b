package com.bradatra.android.mamo.api.model;

/** Details page settings. */
public class ViewableViewFeature {
    private Boolean hideOfferForSubscriber;

    public Boolean getHideOfferForSubscriber() {
        return hideOfferForSubscriber;
    }
}
