package download;

import android.app.Activity;

import app.analytics.BaseTracker;

import kotlin.collections.MapsKt;

import app.extensions.AndroidExtensionsKt;

public final class DownloadListControlView extends DownloadControlBase {

    /**
     * One shared instance, used instead of creating new ones.
     */
    public static final DownloadListControlView instance = new DownloadListControlView();

    /**
     * Reported to analytics under this name, which is not the class name.
     */
    public static final String VIEW_NAME = "DownloadListView";

    @Override
    public String getViewName() {
        return VIEW_NAME;
    }

    /**
     * Records a screen view of the download list for the given activity.
     */
    public void showIn(Activity activity) {
        logScreenView(getViewName(), activity);
    }

    public void downloadGoToAsset(String viewableId, String assetId) {
        BaseTracker.logContentEvent(this, getViewName(), "download_go_to_asset", "Download", viewableId, assetId, null, 32, null);
    }

    /**
     * The count is sent as the string extra "number_of_items", so 3 items gives "3".
     */
    public void removeMultipleAssets(int numberOfItems) {
        BaseTracker.logEvent(
                this,
                getViewName(),
                "remove_multiple_assets",
                null,
                MapsKt.mapOf(
                        AndroidExtensionsKt.createExtra("number_of_items", String.valueOf(numberOfItems))
                ),
                4,
                null
        );
    }

    public void onEditClick() {
        BaseTracker.logEvent(this, getViewName(), "edit_button", null, null, 12, null);

    }
}
