package analytics.tracking;

import app.analytics.BaseTracker;

import app.extensions.AndroidExtensionsKt;

import com.bradatra.api.utils.Extra;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ViewableViewTracker extends BaseTracker {

    public static final ViewableViewTracker INSTANCE = new ViewableViewTracker();

    public final void playButton() {
        BaseTracker.trackNavigationDefault(this, "ViewableView", "play_button", null, null, 12, null);
    }

    public final void trailerButton() {
        BaseTracker.trackActionDefault(this, "ViewableView", "trailer_button", null, null, 12, null);
    }

    public final void watchlistButton(boolean isBookmarked) {
        // isBookmarked true reports "add"; the caller must pass the state the user is moving to.
        BaseTracker.trackActionDefault(this, "ViewableView", "watchlist_button", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("type", isBookmarked ? "add" : "remove")), 4, null);
    }

    public final void shareButton() {
        BaseTracker.trackActionDefault(this, "ViewableView", "share_button", null, null, 12, null);
    }

    public final void castButton(String type, String searchString) {
        Intrinsics.checkNotNullParameter((Object) type, "type");
        Intrinsics.checkNotNullParameter((Object) searchString, "searchString");
        // Mask 4 defaults only the label; both type and search string are sent together as extras.
        BaseTracker.trackNavigationDefault(this, "ViewableView", "cast_button", null, CollectionsKt.listOf(new Extra[]{AndroidExtensionsKt.createExtra("type", type), AndroidExtensionsKt.createExtra("search_string", searchString)}), 4, null);
    }
}
