package com.bradatra.android.mamo.api.model;

/** Where a promo block's call to action opens its URL: the in-app web view, or the browser. */
public enum PromoBlockCTATarget {
    WEBVIEW,
    SELF,
    BLANK
}
