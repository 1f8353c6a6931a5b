package com.bradatra.android.mamo.ui.player

import android.util.Log
import analytics.PurchaseTracker
import app.billing.PurchaseConfirmationDialog
import purchase.PurchaseCancelled
import purchase.PurchaseFailed
import purchase.PurchaseSucceeded
import purchase.ViewableInfo

internal class PlayerPurchaseStatusHandler(
    private val dialog: PurchaseConfirmationDialog,
    private val activity: PlayerActivity
) : Function1<ViewableInfo?, Unit> {

    override fun invoke(status: ViewableInfo?) {
        // A null status is ignored; each known outcome is tracked before its dialog state is
        // shown.
        if (status != null) {
            if (status is PurchaseSucceeded) {
                PurchaseTracker.trackSuccess(status.getDetails())
                dialog.showSuccess(PlayerPurchaseSuccessAction)
            } else if (status is PurchaseCancelled) {
                PurchaseTracker.trackCancelled(status.getDetails())
                dialog.showError(PlayerPurchaseCancelAction)
            } else if (status is PurchaseFailed) {
                PurchaseTracker.trackFailed(status.getDetails())
                // A failed purchase shows the pending state, not an error.
                dialog.showPending(PlayerPurchaseErrorAction)
            } else {
                // Any other status is only logged, with no tracking and no dialog change.
                Log.d(activity.javaClass.simpleName, "purchase status $status")
            }
        }
    }
}
