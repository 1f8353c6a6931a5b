package com.bradatra.android.mamo.ui.player

import events.PurchaseSuccessEvent
import navigation.AdsNavigator

/**
 * Purchase success callback that navigates with a new success event.
 */
internal object PlayerPurchaseSuccessAction : Function0<Unit> {

    override fun invoke() {
        AdsNavigator.navigate(
            event = PurchaseSuccessEvent()
        )
    }
}
