/*
 * Derives download and display facts for catalogue items from their playable, with a fallback when
 * the playable is absent. Download checks then answer false and kind lookups answer
 * PlayableKind.UNKNOWN. The subtitle and genre helpers build short text labels and return null
 * when there is nothing to show. Every method is static and keeps no state.
 */
package app.ui.util;

import android.content.Context;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayableKinds {
    /**
     * Episodes, movies and other video items share one rule: offline use needs a default playable
     * whose offline flag is set, so a missing playable means the item is not downloadable.
     */
    public static final boolean isEpisodeOfflineAvailable(ViewableInterface.VideoViewable.Episode episode) {
        Intrinsics.checkNotNullParameter(episode, "<this>");
        Playable defaultPlayable = episode.getDefaultPlayable();
        return defaultPlayable != null && defaultPlayable.getOfflineAvailable();
    }

    public static final boolean canDownloadMovie(ViewableInterface.VideoViewable.Movie movie) {
        Intrinsics.checkNotNullParameter(movie, "<this>");
        Playable defaultPlayable = movie.getDefaultPlayable();
        return defaultPlayable != null && defaultPlayable.getOfflineAvailable();
    }

    public static final boolean canDownloadProgram(ViewableInterface.VideoViewable program) {
        Intrinsics.checkNotNullParameter(program, "<this>");
        Playable defaultPlayable = program.getDefaultPlayable();
        return defaultPlayable != null && defaultPlayable.getOfflineAvailable();
    }

    public static final PlayableKind getChannelPlayableKind(ViewableInterface.Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "<this>");
        Playable playable = channel.getPlayable();
        // A playable whose kind is null is treated like a missing playable, so callers never
        // receive null.
        return (playable == null || playable.getKind() == null) ? PlayableKind.UNKNOWN : playable.getKind();
    }

    public static final PlayableKind getViewablePlayableKind(ViewableInterface.VideoViewable videoViewable) {
        Intrinsics.checkNotNullParameter(videoViewable, "<this>");
        Playable defaultPlayable = videoViewable.getDefaultPlayable();
        return (defaultPlayable == null || defaultPlayable.getKind() == null) ? PlayableKind.UNKNOWN : defaultPlayable.getKind();
    }

    /**
     * With no production year the result is just the season count label, which may itself be null.
     * With both parts it is "label | year", and with only a year it is the year alone.
     */
    public static final String getShowSubtitle(ViewableInterface.Show show, Context context) {
        Intrinsics.checkNotNullParameter(show, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (show.getProductionYear() == null) {
            return ModelExtensionsKt.getSeasonCountLabel(show, context);
        }
        String seasonCountLabel = ModelExtensionsKt.getSeasonCountLabel(show, context);
        String productionYear = show.getProductionYear();
        return seasonCountLabel == null ? productionYear : seasonCountLabel + " | " + productionYear;
    }

    /**
     * Joins the items' text with ", " and no length limit, so the "..." marker never appears. A
     * null list gives null and an empty list gives an empty string.
     */
    public static final String joinGenreNames(List list) {
        if (list != null) {
            return CollectionsKt.joinToString((Iterable) list, ", ", "", "", -1, "...", null);
        }
        return null;
    }
}
