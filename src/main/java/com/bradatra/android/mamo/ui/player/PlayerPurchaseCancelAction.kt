/*
 * Callback that does nothing, passed to dialog.showError by PlayerPurchaseStatusHandler.
 */
package com.bradatra.android.mamo.ui.player

internal object PlayerPurchaseCancelAction : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
