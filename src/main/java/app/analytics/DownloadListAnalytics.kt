/*
 * Sends the download list's events through the tracking methods it inherits, with VIEW_NAME as the
 * component or category of each one. As a Kotlin object it has a single instance.
 */
package app.analytics

import android.app.Activity
import app.extensions.toExtra
import download.DownloadControlBase

/** Analytics of the download list: one shared instance. */
object DownloadListAnalytics : DownloadControlBase() {

    /**
     * Reported to analytics under this name, which is not the class name.
     */
    const val VIEW_NAME = "DownloadListView"

    override fun getViewName(): String = VIEW_NAME

    /**
     * Records a screen view of the download list for the given activity.
     */
    fun trackScreenView(activity: Activity) {
        // viewName reads getViewName, so it is always VIEW_NAME.
        trackScreen(viewName, activity)
    }

    fun trackGoToDetails(viewableId: String, assetId: String) {
        // The label is the fixed "Download"; viewableId is passed before assetId, and no
        // collection id is given.
        trackAsset(viewName, "download_go_to_asset", "Download", viewableId, assetId, null)
    }

    /**
     * The count is sent as the string extra "number_of_items", so 3 items gives "3".
     */
    fun trackDeleteSelected(numberOfItems: Int) {
        trackAction(viewName, "remove_multiple_assets", null, listOf("number_of_items".toExtra(numberOfItems.toString())))
    }

    fun trackEdit() {
        // Sends no label and no extras.
        trackAction(viewName, "edit_button", null, null)
    }
}
