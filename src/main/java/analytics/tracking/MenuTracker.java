package analytics.tracking;

import app.analytics.BaseTracker;

public final class MenuTracker extends BaseTracker {

    public static final MenuTracker INSTANCE = new MenuTracker();

    /**
     * Mask 12 defaults the label and extras, so only the menu destination name is recorded.
     */
    public final void openStartPageMenu() {
        BaseTracker.trackNavigationDefault(this, "Menu", "StartPage", null, null, 12, null);
    }

    public final void openEpgMenu() {
        BaseTracker.trackNavigationDefault(this, "Menu", "EPG", null, null, 12, null);
    }

    public final void openSettingsMenu() {
        BaseTracker.trackNavigationDefault(this, "Menu", "Settings", null, null, 12, null);
    }
}
