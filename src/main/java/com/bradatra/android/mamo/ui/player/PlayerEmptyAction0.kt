/*
 * Callback that does nothing, passed to DownloaderControlView.initialize where a Function0 is
 * required.
 */
package com.bradatra.android.mamo.ui.player

internal object PlayerEmptyAction0 : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
