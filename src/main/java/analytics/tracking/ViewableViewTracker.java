/*
 * Logs detail-page buttons: play and cast as navigation events, trailer, watchlist and share as
 * actions.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import app.extensions.AndroidExtensionsKt;

import com.bradatra.api.utils.Extra;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ViewableViewTracker extends BaseTracker {

    public static final ViewableViewTracker INSTANCE = new ViewableViewTracker();

    public final void playButton() {
        // Play is sent as navigation while trailer is an action, so they land under different
        // event kinds.
        trackNavigation("ViewableView", "play_button", null, null);
    }

    public final void trailerButton() {
        trackAction("ViewableView", "trailer_button", null, null);
    }

    public final void watchlistButton(boolean isBookmarked) {
        // The flag becomes a "type" extra: true gives "add" and false "remove".
        trackAction("ViewableView", "watchlist_button", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("type", isBookmarked ? "add" : "remove")));
    }

    public final void shareButton() {
        trackAction("ViewableView", "share_button", null, null);
    }

    public final void castButton(String type, String searchString) {
        Intrinsics.checkNotNullParameter((Object) type, "type");
        Intrinsics.checkNotNullParameter((Object) searchString, "searchString");
        // The only call here with two extras, built from an Extra array: "type" then
        // "search_string", both required non-null.
        trackNavigation("ViewableView", "cast_button", null, CollectionsKt.listOf(new Extra[]{AndroidExtensionsKt.createExtra("type", type), AndroidExtensionsKt.createExtra("search_string", searchString)}));
    }
}
