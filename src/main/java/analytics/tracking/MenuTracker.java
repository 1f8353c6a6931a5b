/*
 * Sends one navigation event per menu entry, with "Menu" first and the destination's name second,
 * and no label or extras.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

public final class MenuTracker extends BaseTracker {

    public static final MenuTracker INSTANCE = new MenuTracker();

    public final void openStartPageMenu() {
        trackNavigation("Menu", "StartPage", null, null);
    }

    public final void openEpgMenu() {
        trackNavigation("Menu", "EPG", null, null);
    }

    public final void openSearchMenu() {
        trackNavigation("Menu", "Search", null, null);
    }

    public final void openSettingsMenu() {
        trackNavigation("Menu", "Settings", null, null);
    }
}
