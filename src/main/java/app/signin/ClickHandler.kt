/*
 * Forwards each single click from the base listener to the activity's onInputsChanged.
 */
package app.signin

import android.view.View
import ui.picker.DebouncedClickListener

internal class ClickHandler(
    private val activity: AbstractAuthActivity,
) : DebouncedClickListener() {
    override fun onSingleClick(view: View) {
        activity.onInputsChanged()
    }
}
