/*
 * Retry action for a player error, chosen by the error code. Code 4 hides zapping, sets up a
 * DownloaderControlView for the current viewable and asks it to retry the PIN request. Every other
 * code asks the presenter to retry the current playable.
 */
package com.bradatra.android.mamo.ui.player

import com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView
import app.api.DataManagerHolder

internal class PlayerDownloadAction(
    private val activity: PlayerActivity,
    private val code: Int
) : Function0<Unit> {

    override fun invoke() {
        val downLoadControlView = DownloaderControlView(activity, null)
        when (code) {
            4 -> {
                activity.hideZapping()
                // Initialization is skipped when there is no viewable id, but retryPinRequest
                // below still runs.
                activity.playbackState.viewableId?.let {
                    downLoadControlView.initialize(
                        it,
                        activity.playbackState.playableId,
                        PlayerEmptyAction0,
                        PlayerLogStringAction,
                        DataManagerHolder.INSTANCE.dataManager,
                        PlayerSaveResultAction(activity)
                    )
                }
                downLoadControlView.retryPinRequest()
            }
            else -> {
                activity.presenter.retry(activity.presenter.playbackState.playableId)
            }
        }
    }
}
