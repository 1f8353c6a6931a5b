package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsTracker extends BaseTracker {

    public static final SettingsTracker INSTANCE = new SettingsTracker();

    public final void signOut() {
        BaseTracker.trackNavigationDefault(this, "Settings", "sign_out", null, null, 12, null);
    }

    public final void openContactLink() {
        // Uses the same action as openExternalLink, distinguished only by the fixed "contact"
        // label.
        BaseTracker.trackNavigationDefault(this, "Settings", "external_link", "contact", null, 8, null);
    }

    public final void openExternalLink(String origin) {
        Intrinsics.checkNotNullParameter((Object) origin, "origin");
        BaseTracker.trackNavigationDefault(this, "Settings", "external_link", origin, null, 8, null);
    }
}
