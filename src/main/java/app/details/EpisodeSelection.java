/*
 * Immutable pair that PlaybackMetadata exposes through getEpisodeSelection. Neither value is
 * checked, so a caller must handle a null show as well as a null episode.
 */
package app.details;

import com.bradatra.android.mamo.api.model.ViewableInterface;

/**
 * A show together with the episode that plays for it (null when the show has none).
 */
public final class EpisodeSelection {
    private final ViewableInterface.Show show;
    private final ViewableInterface.VideoViewable.Episode episode;

    public EpisodeSelection(ViewableInterface.Show show, ViewableInterface.VideoViewable.Episode episode) {
        this.show = show;
        this.episode = episode;
    }

    public ViewableInterface.Show getShow() {
        return show;
    }

    public ViewableInterface.VideoViewable.Episode getEpisode() {
        return episode;
    }
}
