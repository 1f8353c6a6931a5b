/*
 * Reports opening the continue-watching list as a navigation event and opening one of its assets
 * as an asset event, through the shared INSTANCE.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingTracker extends BaseTracker {

    public static final ContinueWatchingTracker INSTANCE = new ContinueWatchingTracker();

    public final void openContinueWatching() {
        trackNavigation("ContinueWatching", "continue_watching_list", null, null);
    }

    public final void openAsset(String assetId, String track) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // The third argument is fixed and track may be null; only assetId is checked.
        trackAsset("ContinueWatching", "asset", "ContinueWatchingCollection", assetId, track, null);
    }
}
