/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package com.bradatra.android.mamo.ui.player

internal object PlayerEmptyAction1 : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
