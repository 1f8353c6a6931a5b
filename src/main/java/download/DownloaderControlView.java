package download;

import app.analytics.BaseTracker;

public final class DownloaderControlView extends DownloadControlBase {

    public static final String VIEW_NAME = "DownloaderControlView";

    /**
     * One shared instance, used instead of creating new ones.
     */
    public static final DownloaderControlView instance = new DownloaderControlView();

    @Override
    public String getViewName() {
        return VIEW_NAME;
    }

    /**
     * Logged as a navigation event, unlike the download events.
     */
    public void goToDownloadList() {
        BaseTracker.logNavigationEvent(this, getViewName(), "go_to_download_list", null, null, 12, null);
    }
}
