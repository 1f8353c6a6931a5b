/*
 * Reports download actions to analytics: each public method calls trackAction with the subclass's
 * view name, a fixed action string, the asset id and a null final argument.
 */
package download;

import app.analytics.BaseTracker;

public abstract class DownloadControlBase extends BaseTracker {


    /**
     * Supplies the screen name attached to every download event.
     */
    public abstract String getViewName();


    public void startDownload(String assetId) {
        trackAction(getViewName(), "start_download", assetId, null);
    }


    public void trackPause(String assetId) {
        trackAction(getViewName(), "pause_download", assetId, null);
    }

    public void trackResume(String assetId) {
        trackAction(getViewName(), "resume_download", assetId, null);
    }

    public void trackRenewLicense(String assetId) {
        trackAction(getViewName(), "renew_license", assetId, null);
    }

    public void trackDelete(String assetId) {
        trackAction(getViewName(), "remove_download", assetId, null);
    }
}
