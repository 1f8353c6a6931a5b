/*
 * A DownloadEvent holding only an asset id, shaped like DownloadCompleteEvent but a distinct,
 * never-equal type.
 */
package com.bradatra.android.downloader.event

data class DownloadStoppedEvent(
    val assetId: String
) : DownloadEvent()
