package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingTracker extends BaseTracker {

    public static final ContinueWatchingTracker INSTANCE = new ContinueWatchingTracker();

    public final void openContinueWatching() {
        BaseTracker.trackNavigationDefault(this, "ContinueWatching", "continue_watching_list", null, null, 12, null);
    }

    public final void openAsset(String assetId, String track) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // The mask 32 leaves only the last tracked argument defaulted; assetId and track are
        // passed explicitly.
        BaseTracker.trackAssetDefault(this, "ContinueWatching", "asset", "ContinueWatchingCollection", assetId, track, null, 32, null);
    }
}
