/*
 * A single object that reports navigation from the control view and also listens as a
 * DownloadCallback. It forwards download starts and resumes to the inherited startDownload and
 * trackResume, with the asset id unchanged.
 */
package app.analytics

import download.DownloadControlBase
import downloadevents.DownloadCallback

/**
 * Analytics of the download control view and its menu: one shared instance. It is also told of
 * the downloads the control starts and resumes.
 */
object DownloadMenuAnalytics : DownloadControlBase(), DownloadCallback {

    const val VIEW_NAME = "DownloaderControlView"

    override fun getViewName(): String = VIEW_NAME

    /**
     * Logged as a navigation event, unlike the download events.
     */
    fun goToDownloadList() {
        trackNavigation(viewName, "go_to_download_list", null, null)
    }

    fun trackGoToDetails() {
        // Unlike the download list's details event, this one sends no ids.
        trackNavigation(viewName, "go_to_details", null, null)
    }

    override fun onDownloadStarted(assetId: String) {
        startDownload(assetId)
    }

    override fun onDownloadResumed(assetId: String) {
        trackResume(assetId)
    }
}
