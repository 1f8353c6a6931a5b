/*
 * Logs settings exits as navigation events; sign-out has no label, while external links carry
 * their origin as the label.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsTracker extends BaseTracker {

    public static final SettingsTracker INSTANCE = new SettingsTracker();

    public final void signOut() {
        trackNavigation("Settings", "sign_out", null, null);
    }

    public final void openContactLink() {
        // Same event as openExternalLink with the origin fixed to "contact".
        trackNavigation("Settings", "external_link", "contact", null);
    }

    public final void openExternalLink(String origin) {
        Intrinsics.checkNotNullParameter((Object) origin, "origin");
        trackNavigation("Settings", "external_link", origin, null);
    }
}
