/*
 * Tracks the search flow from starting a search through typing, submitting, reusing history and
 * opening a result, using navigation, action and asset events under "Search".
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import app.extensions.AndroidExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTracker extends BaseTracker {

    public static final SearchTracker INSTANCE = new SearchTracker();

    public final void startSearch(String from) {
        Intrinsics.checkNotNullParameter((Object) from, "from");
        // The from string becomes the label of the navigation event.
        trackNavigation("Search", "search_start", from, null);
    }

    public final void submitSearch(String query) {
        Intrinsics.checkNotNullParameter((Object) query, "query");
        trackAction("Search", "search_submit", query, null);
    }

    public final void trackSearchInput(String searchString) {
        Intrinsics.checkNotNullParameter((Object) searchString, "searchString");
        // Unlike submitSearch, the typed text goes in a "search_string" extra rather than the
        // label.
        trackAction("Search", "search_input", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("search_string", searchString)));
    }

    public final void trackSearchHistory(String query) {
        Intrinsics.checkNotNullParameter((Object) query, "query");
        // Logged like a submit but named "search_history", with the query still as the label.
        trackAction("Search", "search_history", query, null);
    }

    public final void openSearchResult(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // Null goes in the third slot and the asset id in the fourth.
        trackAsset("Search", "asset", null, assetId, null, null);
    }

    public final void clearSearchHistory() {
        trackAction("Search", "clear_history", null, null);
    }
}
