/*
 * A DownloadEvent pairing an asset id with an integer progress value.
 */
package com.bradatra.android.downloader.event

data class DownloadProgressEvent(
    val assetId: String,
    val progressPercent: Int
) : DownloadEvent()
