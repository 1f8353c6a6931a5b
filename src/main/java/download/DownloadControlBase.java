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
        logEvent(getViewName(), "start_download", assetId, null);
    }


    public void trackPause(String assetId) {
        logEvent(getViewName(), "pause_download", assetId, null);
    }

    public void trackResume(String assetId) {
        logEvent(getViewName(), "resume_download", assetId, null);
    }

    public void trackRenewLicense(String assetId) {
        logEvent(getViewName(), "renew_license", assetId, null);
    }

    public void trackDelete(String assetId) {
        logEvent(getViewName(), "remove_download", assetId, null);
    }
}
