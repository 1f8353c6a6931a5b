/*
 * Immutable request body built once per purchase; Gson writes each field under its own name, such
 * as isAutoRenewing, and toString lists the same fields.
 */
package com.bradatra.api.service.iap.model;

/** Request body of an in-app purchase call: one Play purchase and the offer it was bought for. */
public class GoogleReceipt {
    private final String offerId;
    private final String orderId;
    private final String packageName;
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState;
    private final String platform;
    private final String purchaseToken;
    private final boolean isAutoRenewing;
    private final boolean isAcknowledged;
    private final boolean isSubscription;

    /**
     * Takes eleven positional parameters, three of them adjacent booleans, so a swapped argument
     * still compiles; call sites must keep this order.
     */
    public GoogleReceipt(String offerId, String orderId, String packageName, String sku, long purchaseTime,
                         int purchaseState, String platform, String purchaseToken, boolean isAutoRenewing,
                         boolean isAcknowledged, boolean isSubscription) {
        this.offerId = offerId;
        this.orderId = orderId;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.platform = platform;
        this.purchaseToken = purchaseToken;
        this.isAutoRenewing = isAutoRenewing;
        this.isAcknowledged = isAcknowledged;
        this.isSubscription = isSubscription;
    }

    /**
     * Prints every field, including the purchase token.
     */
    @Override
    public String toString() {
        return "GoogleReceipt(offerId=" + offerId + ", orderId=" + orderId + ", packageName=" + packageName
                + ", sku=" + sku + ", purchaseTime=" + purchaseTime + ", purchaseState=" + purchaseState
                + ", platform=" + platform + ", purchaseToken=" + purchaseToken + ", isAutoRenewing=" + isAutoRenewing
                + ", isAcknowledged=" + isAcknowledged + ", isSubscription=" + isSubscription + ")";
    }
}
