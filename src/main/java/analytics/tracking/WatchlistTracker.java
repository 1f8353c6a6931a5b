package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class WatchlistTracker extends BaseTracker {

    public static final WatchlistTracker INSTANCE = new WatchlistTracker();

    public final void openWatchlist() {
        BaseTracker.trackNavigationDefault(this, "Watchlist", "watchlist", null, null, 12, null);
    }

    public final void openWatchlistAsset(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // Watchlist assets report the fixed source "BookmarksCollection" rather than a
        // watchlist-specific name.
        BaseTracker.trackAssetDefault(this, "Watchlist", "asset", "BookmarksCollection", assetId, null, null, 48, null);
    }

    public final void editWatchlist() {
        BaseTracker.trackActionDefault(this, "Watchlist", "edit_button", null, null, 12, null);
    }

    public final void addToWatchlist(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // The asset id is sent as the label here, unlike openWatchlistAsset, which sends it as the
        // asset id argument.
        BaseTracker.trackActionDefault(this, "Watchlist", "add_to_watchlist", assetId, null, 8, null);
    }

    public final void removeFromWatchlist(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        BaseTracker.trackActionDefault(this, "Watchlist", "remove_from_watchlist", assetId, null, 8, null);
    }
}
