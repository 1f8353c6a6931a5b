/*
 * Builds the dialog once in init; later calls only show it again. The binding's
 * ParentalControlLayout reports a finished PIN, which dismisses the dialog before pinCodeEntered
 * runs, and it sends reset requests to resetPinCode. A cancel goes to cancelListener. The message
 * sits in the layout's title view, the reset option appears only when showResetPinCode is true,
 * and JvmOverloads lets Java callers leave out the last two arguments.
 */
package app.parentalcontrol

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.binding.ParentalControlBinding
import app.extensions.setTextOrHide
import app.localization.getLocalizedString
import app.misc.StringIds
import com.bradatra.android.mamo.common.parentalcontrol.ParentalControlLayout

/**
 * Wraps an AlertDialog holding a parental-control PIN entry layout; the dialog closes itself once
 * a PIN is entered.
 */
class PinCodeDialog @JvmOverloads constructor(
    context: Context,
    message: String,
    showResetPinCode: Boolean,
    pinCodeEntered: (String) -> Unit,
    resetPinCode: () -> Unit,
    isPositiveButtonVisible: Boolean = true,
    cancelListener: (() -> Unit)? = null
) {
    val dialog: AlertDialog

    /**
     * Inflated with no parent and not attached, so the AlertDialog takes the root view as its
     * content.
     */
    val binding: ParentalControlBinding = ParentalControlBinding.inflate(LayoutInflater.from(context), null, false)

    val layout: ParentalControlLayout

    init {
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)

        builder.setTitle(getLocalizedString(context, StringIds.cast_parental_control_dialog_title))

        if (isPositiveButtonVisible) {
            // The button has no click handler of its own, so it only closes the dialog.
            builder.setPositiveButton(getLocalizedString(context, StringIds.cast_parental_control_dialog_button), null)
        }

        // cancelListener may be null, in which case cancelling does nothing extra.
        builder.setOnCancelListener { cancelListener?.invoke() }

        // dialog is assigned before the PIN listener is set, so that listener's dismiss always has
        // a dialog to act on.
        dialog = builder.create()

        layout = binding.parentalControlLayout

        layout.setOnPinCodeEntered { pin: Any? ->
            // The dialog is dismissed before the PIN is handed on, so the receiver can open another
            // dialog without this one still showing.
            dialog.dismiss()
            // The layout hands the PIN over as Any?; the cast needs a String, and a null or any
            // other type throws here.
            pinCodeEntered(pin as String)
        }

        // ResetPinCodeAction wraps the resetPinCode function in the form the layout's listener
        // takes.
        layout.setOnResetPinCode(ResetPinCodeAction(resetPinCode))

        // An empty message hides the message view instead of leaving a blank line.
        layout.binding.title.setTextOrHide(message)

        if (showResetPinCode) {
            layout.showPinReset()
        }
    }

    /**
     * Reflects the AlertDialog's own state, so it turns false after a PIN is entered or the dialog
     * is cancelled.
     */
    fun isShowing(): Boolean = dialog.isShowing

    fun show() {
        dialog.show()
        // Clearing after show means a reused dialog never displays digits from an earlier attempt.
        layout.clearPinEntry()
    }
}
