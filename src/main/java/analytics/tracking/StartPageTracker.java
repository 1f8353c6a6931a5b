/*
 * Records start-page interactions. Four collection actions (see all, edit, genre, add favourites)
 * share one shape: a navigation event with categoryKind as label and collectionId as the sole
 * extra, differing only in event name. Asset taps go through trackAsset and retries through
 * trackAction.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import app.extensions.AndroidExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StartPageTracker extends BaseTracker {

    public static final StartPageTracker INSTANCE = new StartPageTracker();

    public final void seeAll(String categoryKind, String collectionId) {
        Intrinsics.checkNotNullParameter((Object) categoryKind, "categoryKind");
        Intrinsics.checkNotNullParameter((Object) collectionId, "collectionId");
        // Example: seeAll("movies", "c1") sends label "movies" with the extra collectionId "c1".
        trackNavigation("StartPage", "see_all_button", categoryKind, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("collectionId", collectionId)));
    }

    public final void editCollection(String categoryKind, String collectionId) {
        Intrinsics.checkNotNullParameter((Object) categoryKind, "categoryKind");
        Intrinsics.checkNotNullParameter((Object) collectionId, "collectionId");
        trackNavigation("StartPage", "edit_button", categoryKind, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("collectionId", collectionId)));
    }

    public final void openGenre(String categoryKind, String collectionId) {
        Intrinsics.checkNotNullParameter((Object) categoryKind, "categoryKind");
        Intrinsics.checkNotNullParameter((Object) collectionId, "collectionId");
        trackNavigation("StartPage", "genre", categoryKind, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("collectionId", collectionId)));
    }

    public final void openStartPageAsset(String categoryKind, String id, String startTime, String collectionId) {
        Intrinsics.checkNotNullParameter((Object) categoryKind, "categoryKind");
        // Only categoryKind is checked; id, startTime and collectionId may each be null and pass
        // straight through in that order.
        trackAsset("StartPage", "asset", categoryKind, id, startTime, collectionId);
    }

    public final void addFavourite(String categoryKind, String collectionId) {
        Intrinsics.checkNotNullParameter((Object) categoryKind, "categoryKind");
        Intrinsics.checkNotNullParameter((Object) collectionId, "collectionId");
        // The event name is "add_favourites", spelled differently from FavoriteChannelsTracker's
        // "add_favorite".
        trackNavigation("StartPage", "add_favourites", categoryKind, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("collectionId", collectionId)));
    }

    public final void retryCollection(String collectionId) {
        Intrinsics.checkNotNullParameter((Object) collectionId, "collectionId");
        // Retry is an action, not navigation, and has no categoryKind, so the label is null and
        // only the collection id travels as an extra.
        trackAction("StartPage", "retry_button", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("collectionId", collectionId)));
    }
}
