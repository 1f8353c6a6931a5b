/*
 * Reports in-app purchase screens and actions as analytics events through the inherited trackEvent
 * and trackEventWithProperties calls. Each event has a fixed group name and a fixed event name.
 * Offer list and purchase events go under "ViewableView", while the user's own offer list and the
 * restore flow go under "OfferListProfilePage". The class keeps no state of its own, so callers
 * reach it through the shared INSTANCE and may call its methods in any order.
 */
package app.analytics;

import app.extensions.AndroidExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IapAnalytics extends BaseTracker {
    /**
     * Single shared tracker that callers use instead of creating instances.
     */
    public static final IapAnalytics INSTANCE = new IapAnalytics();

    public void trackOfferListView() {
        trackEvent("ViewableView", "IAP_offer_list_view", null, null, null);
    }

    public void trackOfferListButton(String offerId) {
        // Unlike the purchase result views, this offer id is checked non-null before it becomes
        // the event's only extra.
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        trackEventWithProperties("ViewableView", "IAP_offer_list_button", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("offerId", offerId)));
    }

    public void trackMyOfferListView() {
        trackEvent("OfferListProfilePage", "IAP_my_offer_list_view", null, null, null);
    }

    public void trackPurchaseCanceled() {
        trackEvent("ViewableView", "IAP_purchase_canceled", null, null, null);
    }

    /**
     * Failure, pending and success views each carry the offer id as their one extra (null for a
     * restore's result, which names no purchase).
     */
    public void trackPurchaseFailureView(String offerId) {
        trackEvent("ViewableView", "IAP_purchase_failure_view", null, null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("offerId", offerId)));
    }

    public void trackPurchasePendingView(String offerId) {
        trackEvent("ViewableView", "IAP_purchase_pending_view", null, null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("offerId", offerId)));
    }

    public void trackPurchaseSuccessView(String offerId) {
        trackEvent("ViewableView", "IAP_purchase_success_view", null, null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("offerId", offerId)));
    }

    public void trackRestoreButton() {
        // The restore button and offer-from-button events go through trackEventWithProperties with
        // no extras list.
        trackEventWithProperties("OfferListProfilePage", "IAP_restore_button", null, null);
    }

    public void trackRestoreFailureView() {
        trackEvent("OfferListProfilePage", "IAP_restore_failure_view", null, null, null);
    }

    public void trackRestorePendingView() {
        trackEvent("OfferListProfilePage", "IAP_restore_pending_view", null, null, null);
    }

    public void trackRestoreSuccessView() {
        trackEvent("OfferListProfilePage", "IAP_restore_success_view", null, null, null);
    }

    public void trackOfferFromButton() {
        trackEventWithProperties("ViewableView", "IAP_offer_from_button", null, null);
    }
}
