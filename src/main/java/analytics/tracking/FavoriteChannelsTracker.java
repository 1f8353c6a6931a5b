/*
 * Logs a favourite toggle as one action whose event name follows the new state and whose single
 * extra carries the channel id.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import app.extensions.AndroidExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteChannelsTracker extends BaseTracker {

    public static final FavoriteChannelsTracker INSTANCE = new FavoriteChannelsTracker();

    public final void toggleFavorite(String channelId, boolean isFavorite) {
        Intrinsics.checkNotNullParameter((Object) channelId, "channelId");
        // true yields "add_favorite" and false "remove_favorite"; the label stays null.
        trackAction("FavoriteChannels", isFavorite ? "add_favorite" : "remove_favorite", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("channelId", channelId)));
    }
}
