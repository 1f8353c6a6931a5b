/*
 * Tracks opening a genre list as navigation with the collection id as label, and opening an asset
 * from it as an asset event keyed by genre.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class GenreBrowseTracker extends BaseTracker {

    public static final GenreBrowseTracker INSTANCE = new GenreBrowseTracker();

    public final void openGenreList(String collectionId) {
        Intrinsics.checkNotNullParameter((Object) collectionId, "collectionId");
        trackNavigation("GenreBrowse", "genre_list", collectionId, null);
    }

    public final void openGenreAsset(String viewableId, String genreId) {
        Intrinsics.checkNotNullParameter((Object) viewableId, "viewableId");
        Intrinsics.checkNotNullParameter((Object) genreId, "genreId");
        // Note the order: genreId goes in the third slot and viewableId in the fourth, both
        // checked non-null above.
        trackAsset("GenreBrowse", "asset", genreId, viewableId, null, null);
    }
}
