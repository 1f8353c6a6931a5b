/*
 * A DownloadEvent pairing an asset id with the exception reported for it.
 */
package com.bradatra.android.downloader.event

data class DownloadFailedEvent(
    val assetId: String,
    val exception: Exception
) : DownloadEvent()
