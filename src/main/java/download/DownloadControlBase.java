package download;

import app.analytics.BaseTracker;

/**
 * Download analytics. Each method logs one event named after its action, tagged with getViewName()
 * and the asset id.
 */
public abstract class DownloadControlBase extends BaseTracker {


    /**
     * Events are grouped under this name, so it should stay constant per screen.
     */
    public abstract String getViewName();


    public void startDownload(String assetId) {
        BaseTracker.logEvent(this, getViewName(), "start_download", assetId, null, 8, null);
    }


    public void pauseDownload(String assetId) {
        BaseTracker.logEvent(this, getViewName(), "pause_download", assetId, null, 8, null);
    }

    public void resumeDownload(String assetId) {
        BaseTracker.logEvent(this, getViewName(), "resume_download", assetId, null, 8, null);
    }

    public void renewLicense(String assetId) {
        BaseTracker.logEvent(this, getViewName(), "renew_license", assetId, null, 8, null);
    }

    public void removeDownload(String assetId) {
        BaseTracker.logEvent(this, getViewName(), "remove_download", assetId, null, 8, null);
    }
}
