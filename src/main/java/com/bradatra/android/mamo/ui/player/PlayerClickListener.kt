/*
 * Debounced click handler that first hides the given view and then runs the action.
 */
package com.bradatra.android.mamo.ui.player

import android.view.View
import ui.picker.DebouncedClickListener

internal class PlayerClickListener(private val view: View, private val action: Function0<Unit>) : DebouncedClickListener() {

    override fun onSingleClick(v: View) {
        view.visibility = View.GONE
        action()
    }
}
