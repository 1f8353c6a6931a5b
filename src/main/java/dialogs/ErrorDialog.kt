/*
 * Wraps showRetryDialog with a localized title and the mapped message, passing the caller's retry
 * action through unchanged.
 */
package dialogs

import android.content.Context
import app.api.ErrorMapper
import app.extensions.showRetryDialog
import app.localization.getLocalizedString
import app.misc.StringIds

/**
 * Error dialog for a failed request: the user message the error maps to, with Retry, which runs
 * [retryAction], and Cancel.
 */
class ErrorDialog(private val context: Context, private val retryAction: () -> Unit) {

    fun showError(error: Throwable) {
        // ErrorMapper picks the message text; the empty final lambda means Cancel runs no code of
        // its own.
        context.showRetryDialog(
            context.getLocalizedString(StringIds.error_dialog_title),
            ErrorMapper.INSTANCE.getUserMessage(context, error),
            retryAction,
            {}
        )
    }
}
