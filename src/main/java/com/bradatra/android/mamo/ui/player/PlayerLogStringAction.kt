/*
 * String callback that ignores its argument, passed to DownloaderControlView.initialize in
 * PlayerDownloadAction.
 */
package com.bradatra.android.mamo.ui.player

internal object PlayerLogStringAction : Function1<String, Unit> {

    override fun invoke(msg: String) {
        // do nothing
    }
}
