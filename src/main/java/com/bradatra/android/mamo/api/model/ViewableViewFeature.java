package com.bradatra.android.mamo.api.model;

/** Details page settings. */
public class ViewableViewFeature {
    private Boolean hideOfferForSubscriber;
    private String notEntitledMessage;

    public Boolean getHideOfferForSubscriber() {
        return hideOfferForSubscriber;
    }

    /** The label the details page shows on a viewable the user is not entitled to. */
    public String getNotEntitledMessage() {
        return notEntitledMessage;
    }
}
