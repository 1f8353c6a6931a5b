/*
 * Tracks the watchlist: opening it and its assets, editing, and adding or removing an asset, with
 * "Watchlist" first in every call.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class WatchlistTracker extends BaseTracker {

    public static final WatchlistTracker INSTANCE = new WatchlistTracker();

    public final void openWatchlist() {
        trackNavigation("Watchlist", "watchlist", null, null);
    }

    public final void openWatchlistAsset(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // Fixed third argument "BookmarksCollection"; the fifth and sixth are null.
        trackAsset("Watchlist", "asset", "BookmarksCollection", assetId, null, null);
    }

    public final void editWatchlist() {
        trackAction("Watchlist", "edit_button", null, null);
    }

    public final void addToWatchlist(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // Add and remove send the asset id as the label, not as an extra and not through
        // trackAsset.
        trackAction("Watchlist", "add_to_watchlist", assetId, null);
    }

    public final void removeFromWatchlist(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        trackAction("Watchlist", "remove_from_watchlist", assetId, null);
    }
}
