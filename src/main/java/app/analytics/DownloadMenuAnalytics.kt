package app.analytics

import download.DownloadControlBase

/** Analytics of the download control view and its menu: one shared instance. */
object DownloadMenuAnalytics : DownloadControlBase() {

    const val VIEW_NAME = "DownloaderControlView"

    override fun getViewName(): String = VIEW_NAME

    /**
     * Logged as a navigation event, unlike the download events.
     */
    fun goToDownloadList() {
        trackNavigation(viewName, "go_to_download_list", null, null)
    }

    fun trackGoToDetails() {
        trackNavigation(viewName, "go_to_details", null, null)
    }
}
