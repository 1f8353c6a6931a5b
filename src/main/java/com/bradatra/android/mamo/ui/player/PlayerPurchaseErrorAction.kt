/*
 * Callback that does nothing, passed to dialog.showPending by PlayerPurchaseStatusHandler.
 */
package com.bradatra.android.mamo.ui.player

internal object PlayerPurchaseErrorAction : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
