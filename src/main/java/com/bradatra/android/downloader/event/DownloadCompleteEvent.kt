/*
 * A DownloadEvent holding only an asset id, so equality compares just that id.
 */
package com.bradatra.android.downloader.event

data class DownloadCompleteEvent(
    val assetId: String
) : DownloadEvent()
