/*
 * Picks the row builder for a viewable by its runtime type and returns that builder's rows,
 * passing the same RowOptions through. Checks run channel, movie, program or episode, then show,
 * so a viewable matching more than one type takes the first match.
 */
package app.offers2;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a fetched viewable to the rows of its details page: channels, movies, programs (and
 * episodes) and shows go to their row builders; any other viewable gives no rows.
 */
public final class ViewableMapper {
    public static final ViewableMapper INSTANCE = new ViewableMapper();

    /**
     * The list comes straight from the chosen builder, so its contents and order are entirely that
     * builder's.
     */
    public final List map(final ViewableInterface viewable, final RowOptions options) {
        if (viewable instanceof ViewableInterface.Channel) {
            return ChannelRowBuilder.INSTANCE.getChannelItems((ViewableInterface.Channel) viewable, options);
        }
        if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
            return MovieRowBuilder.INSTANCE.getMovieItems((ViewableInterface.VideoViewable.Movie) viewable, options);
        }
        // An episode's page is a program's.
        if (viewable instanceof ViewableInterface.VideoViewable.Program || viewable instanceof ViewableInterface.VideoViewable.Episode) {
            return ProgramRowBuilder.INSTANCE.getProgramItems((ViewableInterface.VideoViewable) viewable, options);
        }
        if (viewable instanceof ViewableInterface.Show) {
            return ShowRowBuilder.INSTANCE.getShowItems((ViewableInterface.Show) viewable, options);
        }
        // A new empty list on each call, so a caller adding to it changes nothing shared.
        return new ArrayList();
    }
}
