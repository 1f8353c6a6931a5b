/*
 * Three optional settings for the details page, each null when the config leaves it out, so the
 * Booleans need a null check before unboxing.
 */
package com.bradatra.android.mamo.api.model;

/** Details page settings. */
public class ViewableViewFeature {
    private Boolean hideOfferForSubscriber;
    private String notEntitledMessage;
    private Boolean collapsibleMetadata;

    public Boolean getHideOfferForSubscriber() {
        return hideOfferForSubscriber;
    }

    /** The label the details page shows on a viewable the user is not entitled to. */
    public String getNotEntitledMessage() {
        return notEntitledMessage;
    }

    /** Whether the About tab starts with its description collapsed to a few lines. */
    public Boolean getCollapsibleMetadata() {
        return collapsibleMetadata;
    }
}
