/*
 * Display operations the ad overlay presenter calls: loading the ad, controls, title, countdown
 * label, toggle icon and end state.
 */
package ads.overlay;

import app.ads.Ad2;

public interface AdOverlayView {
    void hideControls();

    void hideOverlay();

    void loadAd(Ad2 ad);

    void setControlsVisible(boolean visible);

    void setTimeLabel(String text);

    void setToggleIcon(int iconRes);

    void showEndState();

    void showTitle(String title, boolean visible, boolean animated);
}
