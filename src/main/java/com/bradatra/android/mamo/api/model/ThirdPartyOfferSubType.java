/*
 * Lists the four offer kinds; unlike ThumbnailType, the enum has no string lookup of its own.
 */
package com.bradatra.android.mamo.api.model;

/**
 * Kind of a third-party (store) offer, parsed from OfferInterfaceType.ThirdPartyType's subtype.
 */
public enum ThirdPartyOfferSubType {
    SUBSCRIPTION,
    PASS,
    RENTAL,
    EST
}
