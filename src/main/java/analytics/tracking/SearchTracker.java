package analytics.tracking;

import app.analytics.BaseTracker;

import app.extensions.AndroidExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTracker extends BaseTracker {

    public static final SearchTracker INSTANCE = new SearchTracker();

    public final void startSearch(String from) {
        Intrinsics.checkNotNullParameter((Object) from, "from");
        BaseTracker.trackNavigationDefault(this, "Search", "search_start", from, null, 8, null);
    }

    public final void submitSearch(String query) {
        Intrinsics.checkNotNullParameter((Object) query, "query");
        // The raw query text is sent as the event label.
        BaseTracker.trackActionDefault(this, "Search", "search_submit", query, null, 8, null);
    }

    public final void trackSearchInput(String searchString) {
        Intrinsics.checkNotNullParameter((Object) searchString, "searchString");
        // Every keystroke batch reported here carries the typed text as an extra, not as the
        // label.
        BaseTracker.trackActionDefault(this, "Search", "search_input", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("search_string", searchString)), 4, null);
    }

    public final void trackSearchHistory(String query) {
        Intrinsics.checkNotNullParameter((Object) query, "query");
        BaseTracker.trackActionDefault(this, "Search", "search_history", query, null, 8, null);
    }

    public final void openSearchResult(String assetId) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        // Mask 48 defaults start time and extras; the label slot is explicitly null.
        BaseTracker.trackAssetDefault(this, "Search", "asset", null, assetId, null, null, 48, null);
    }

    public final void clearSearchHistory() {
        BaseTracker.trackActionDefault(this, "Search", "clear_history", null, null, 12, null);
    }
}
