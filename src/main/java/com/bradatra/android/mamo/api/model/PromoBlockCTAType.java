package com.bradatra.android.mamo.api.model;

/** What a promo block's call to action leads to: an offer to buy, or a URL. */
public enum PromoBlockCTAType {
    OFFER,
    URL
}
