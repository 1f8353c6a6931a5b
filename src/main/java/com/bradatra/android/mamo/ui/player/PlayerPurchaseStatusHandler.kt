/*
 * Turns a purchase status into an analytics event and a dialog state. Purchased tracks success and
 * shows success with PlayerPurchaseSuccessAction. Failed tracks failure and shows the error state.
 * Pending tracks and shows the pending state. Any other non-null status is only logged, and null
 * is ignored.
 */
package com.bradatra.android.mamo.ui.player

import android.util.Log
import app.analytics.IapAnalytics
import app.billing.PurchaseConfirmationDialog
import state.Failed
import state.Pending
import state.Purchased
import state.ViewableInfo

internal class PlayerPurchaseStatusHandler(
    private val dialog: PurchaseConfirmationDialog,
    private val activity: PlayerActivity
) : Function1<ViewableInfo?, Unit> {

    override fun invoke(status: ViewableInfo?) {
        if (status != null) {
            if (status is Purchased) {
                IapAnalytics.INSTANCE.trackPurchaseSuccessView(status.sku)
                dialog.showSuccess(PlayerPurchaseSuccessAction)
            } else if (status is Failed) {
                IapAnalytics.INSTANCE.trackPurchaseFailureView(status.sku)
                dialog.showError(PlayerPurchaseCancelAction)
            } else if (status is Pending) {
                IapAnalytics.INSTANCE.trackPurchasePendingView(status.sku)
                dialog.showPending(PlayerPurchaseErrorAction)
            } else {
                Log.d(activity.javaClass.simpleName, "purchase status $status")
            }
        }
    }
}
