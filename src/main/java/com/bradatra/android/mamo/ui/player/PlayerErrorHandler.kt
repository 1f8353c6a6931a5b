/*
 * Handles fatal player errors given as a code and a throwable. A FileDataSourceException marks the
 * player prepared and retries at once. Any other error shows the error state with a localized
 * message and, when ErrorMapper says to report it, a PlayerDownloadAction retry, then records the
 * error.
 */
package com.bradatra.android.mamo.ui.player

import player.control.PlayerControl
import app.api.ErrorMapper
import app.localization.getLocalizedString
import app.extensions2.LogExtensionsKt.logDebug
import analytics.tracking.PlayerControlTracker
import player.extensions.getProgramUuid
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource

internal class PlayerErrorHandler(
    private val control: PlayerControl,
    private val activity: PlayerActivity
) : Function2<Int, Throwable, Unit> {

    override fun invoke(code: Int, error: Throwable) {
        logDebug(control, "onFatalError: $error")
        // The early return skips the error screen and the tracking for file data source failures.
        if (error is FileDataSource.FileDataSourceException) {
            activity.onPlayerPrepared()
            activity.presenter.retry(activity.playbackState.playableId)
            return
        }

        val playErrorResId: Int = ErrorMapper.INSTANCE.getPlayerErrorResId(code)
        val shouldReport: Boolean = ErrorMapper.INSTANCE.shouldReport(error)
        // Built every time, but passed on only when shouldReport is true; otherwise the error
        // state gets null.
        val action: Function0<Unit> = PlayerDownloadAction(activity, code)
        // An HTTP InvalidResponseCodeException with response code 404 shows 404; other errors show
        // the mapped code.
        activity.showErrorState(
            activity.getLocalizedString(playErrorResId),
            (error as? HttpDataSource.InvalidResponseCodeException)?.responseCode ?: code,
            if (shouldReport) action else null,
            error
        )

        PlayerControlTracker.INSTANCE.onError(control.getProgramUuid())
    }
}
