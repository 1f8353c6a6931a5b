package com.bradatra.android.mamo.ui.player

import events.PurchaseSuccessEvent
import pc.RxEventBus

/**
 * Purchase success callback that posts a new success event on the event bus.
 */
internal object PlayerPurchaseSuccessAction : Function0<Unit> {

    override fun invoke() {
        RxEventBus.instance.post(
            PurchaseSuccessEvent()
        )
    }
}
