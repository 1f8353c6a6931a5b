/*
 * Turns player control events into ad events: every method hands its index and one fixed
 * AdEventType to the RalneTixAdsManager singleton. Unlike the other trackers here it does not
 * extend BaseTracker, so none of these calls go through the shared track helpers.
 */
package analytics.tracking;

import app.ralnetix.ads.AdEventType;

import app.ralnetix.ads.RalneTixAdsManager;

/**
 * Stateless; callers reach it through the INSTANCE singleton.
 */
public final class PlayerControlTracker {

    public static final PlayerControlTracker INSTANCE = new PlayerControlTracker();

    /**
     * The index is passed through unchanged; any range rules for it are up to trackEvent.
     */
    public final void onPause(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.PAUSE);
    }

    public final void onResume(int index) {
        // RESUME is the counterpart of PAUSE from onPause; nothing here checks that the two
        // alternate.
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.RESUME);
    }

    public final void onRewind(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.REWIND);
    }

    public final void onFullscreen(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.FULLSCREEN);
    }

    public final void onExitFullscreen(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.EXITFULLSCREEN);
    }

    public final void onExpand(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.EXPAND);
    }

    public final void onCollapse(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.COLLAPSE);
    }

    public final void onClose(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.CLOSE);
    }

    public final void onMute(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.MUTE);
    }

    public final void onUnmute(int index) {
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.UNMUTE);
    }

    public final void onError(int index) {
        // An error is just another event type here; no error details reach trackEvent, only the
        // index.
        RalneTixAdsManager.INSTANCE.trackEvent(index, AdEventType.ERROR);
    }
}
