package app.analytics;

import app.extensions.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance. Each method sends one fixed event name under a screen name, either
 * "ViewableView" or "OfferListProfilePage".
 */
public final class IapAnalytics extends BaseTracker {
    public static final IapAnalytics instance = new IapAnalytics();

    public void trackOfferListView() {
        trackEvent(this, "ViewableView", "IAP_offer_list_view", null, null, null, 28, null);
    }

    public void trackOfferListButton(String offerId) {
        // Throws on a null offerId, so no offer event is ever sent without an id.
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        // Button taps (offer list, restore, offer-from) go through trackEventWithProperties; the
        // view events go through trackEvent.
        trackEventWithProperties(this, "ViewableView", "IAP_offer_list_button", null, hk.m_2.b(AndroidExtensionsKt.createExtra("offerId", offerId)), 4, null);
    }

    public void trackMyOfferListView() {
        trackEvent(this, "OfferListProfilePage", "IAP_my_offer_list_view", null, null, null, 28, null);
    }

    public void trackPurchaseCanceled() {
        trackEvent(this, "ViewableView", "IAP_purchase_canceled", null, null, null, 28, null);
    }

    /**
     * Failure, pending and success views each carry the offer id as their one extra.
     */
    public void trackPurchaseFailureView(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        trackEvent(this, "ViewableView", "IAP_purchase_failure_view", null, null, hk.m_2.b(AndroidExtensionsKt.createExtra("offerId", offerId)), 12, null);
    }

    public void trackPurchasePendingView(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        trackEvent(this, "ViewableView", "IAP_purchase_pending_view", null, null, hk.m_2.b(AndroidExtensionsKt.createExtra("offerId", offerId)), 12, null);
    }

    public void trackPurchaseSuccessView(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        trackEvent(this, "ViewableView", "IAP_purchase_success_view", null, null, hk.m_2.b(AndroidExtensionsKt.createExtra("offerId", offerId)), 12, null);
    }

    public void trackRestoreButton() {
        trackEventWithProperties(this, "OfferListProfilePage", "IAP_restore_button", null, null, 12, null);
    }

    public void trackRestoreFailureView() {
        trackEvent(this, "OfferListProfilePage", "IAP_restore_failure_view", null, null, null, 28, null);
    }

    public void trackRestorePendingView() {
        trackEvent(this, "OfferListProfilePage", "IAP_restore_pending_view", null, null, null, 28, null);
    }

    public void trackRestoreSuccessView() {
        trackEvent(this, "OfferListProfilePage", "IAP_restore_success_view", null, null, null, 28, null);
    }

    public void trackOfferFromButton() {
        trackEventWithProperties(this, "ViewableView", "IAP_offer_from_button", null, null, 12, null);
    }
}
