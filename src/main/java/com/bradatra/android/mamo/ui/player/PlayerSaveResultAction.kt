/*
 * When DownloaderControlView reports success, this retries playback of the current playable and
 * sets the activity result to RESULT_OK with an empty intent. A false result changes nothing.
 */
package com.bradatra.android.mamo.ui.player

import android.app.Activity
import android.content.Intent

internal class PlayerSaveResultAction(private val activity: PlayerActivity) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        if (result) {
            activity.presenter.retry(activity.presenter.playbackState.playableId)
            activity.setResult(Activity.RESULT_OK, Intent())
        }
    }
}
