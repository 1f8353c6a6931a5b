/*
 * Handles the IAP result: null does nothing and leaves the fragment open. True starts observing
 * confirmation on the fragment's view model and then dismisses. False only dismisses.
 */
package com.bradatra.android.mamo.ui.player

import app.billing.IapFragment

internal class PlayerResultCallback(
    private val activity: PlayerActivity,
    private val iap: IapFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(result: Boolean?) {
        if (result != null) {
            if (result) {
                // Observation starts before the dismiss, while the fragment's view model is still
                // reachable here.
                activity.observeConfirmation(iap.viewModel)
            }
            iap.dismiss()
        }
    }
}
