package app.details;

import java.util.List;

import com.bradatra.android.mamo.api.model.Rights;

import playback.ViewableType;

/**
 * Everything the details page and the player need to start and show one playback, as mapped by
 * DetailsMapper: what is played (type, viewable and playable ids), the texts and pictures shown,
 * the channel it comes from, the player control rules, the viewable's playback position and, for
 * a show, the episode that plays. The playback position is replaced as playback goes on.
 */
public final class PlaybackMetadata {
    private final ViewableType type;
    private final String viewableId;
    private final String title;
    private final String subtitle;
    private final String secondaryText;
    private final String playableId;
    private final String description;
    private final String imageUrl;
    private final String secondaryImageUrl;
    private final ContentHeader header;
    private final ChannelSource source;
    private final ContentMetadata content;
    private PlaybackPosition playbackPosition;
    private final EpisodeSelection episodeSelection;
    private final List<String> trailerIds;
    private final boolean mms;
    private final String mmsOrigCode;
    private final Rights rights;

    public PlaybackMetadata(ViewableType type, String viewableId, String title, String subtitle, String secondaryText,
            String playableId, String description, String imageUrl, String secondaryImageUrl, ContentHeader header,
            ChannelSource source, ContentMetadata content, PlaybackPosition playbackPosition,
            EpisodeSelection episodeSelection, List<String> trailerIds, boolean mms, String mmsOrigCode) {
        this(type, viewableId, title, subtitle, secondaryText, playableId, description, imageUrl, secondaryImageUrl,
                header, source, content, playbackPosition, episodeSelection, trailerIds, mms, mmsOrigCode, new Rights());
    }

    /** With the rights of what plays (a channel's current broadcast); without them everything is allowed. */
    public PlaybackMetadata(ViewableType type, String viewableId, String title, String subtitle, String secondaryText,
            String playableId, String description, String imageUrl, String secondaryImageUrl, ContentHeader header,
            ChannelSource source, ContentMetadata content, PlaybackPosition playbackPosition,
            EpisodeSelection episodeSelection, List<String> trailerIds, boolean mms, String mmsOrigCode, Rights rights) {
        this.type = type;
        this.viewableId = viewableId;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryText = secondaryText;
        this.playableId = playableId;
        this.description = description;
        this.imageUrl = imageUrl;
        this.secondaryImageUrl = secondaryImageUrl;
        this.header = header;
        this.source = source;
        this.content = content;
        this.playbackPosition = playbackPosition;
        this.episodeSelection = episodeSelection;
        this.trailerIds = trailerIds;
        this.mms = mms;
        this.mmsOrigCode = mmsOrigCode;
        this.rights = rights;
    }

    public ViewableType getType() {
        return type;
    }

    public String getViewableId() {
        return viewableId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getPlayableId() {
        return playableId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl;
    }

    public ContentHeader getHeader() {
        return header;
    }

    public ChannelSource getSource() {
        return source;
    }

    public ContentMetadata getContent() {
        return content;
    }

    public PlaybackPosition getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(PlaybackPosition playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public EpisodeSelection getEpisodeSelection() {
        return episodeSelection;
    }

    public List<String> getTrailerIds() {
        return trailerIds;
    }

    public boolean isMms() {
        return mms;
    }

    public String getMmsOrigCode() {
        return mmsOrigCode;
    }

    public Rights getRights() {
        return rights;
    }
}
