/*
 * Immutable except for its playback position, which setPlaybackPosition swaps as playback moves
 * on. The constructor stores every argument unchecked except the content metadata, which gets a
 * permissive default, so getContent never returns null. The derived getters read from the parts
 * the object holds. The schedule comes from the content metadata's times, streaming and the player
 * preference from the source's live flag, and rights from the source channel's playable.
 */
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
    /**
     * The one field that is not final. The position object is also mutable through its own
     * setStartTime, so a change at either level is seen by every holder of this instance.
     */
    private PlaybackPosition playbackPosition;
    private final EpisodeSelection episodeSelection;
    private final List<String> trailerIds;
    private final boolean mms;
    private final String mmsOrigCode;

    public PlaybackMetadata(ViewableType type, String viewableId, String title, String subtitle, String secondaryText,
            String playableId, String description, String imageUrl, String secondaryImageUrl, ContentHeader header,
            ChannelSource source, ContentMetadata content, PlaybackPosition playbackPosition,
            EpisodeSelection episodeSelection, List<String> trailerIds, boolean mms, String mmsOrigCode) {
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
        // Default: seek bar ENABLED, pause allowed, no start, end or labels, and fast forward, ad
        // pause and rewind all allowed. Missing metadata therefore never restricts the player.
        this.content = content != null ? content
                : new ContentMetadata(ScrubberState.ENABLED, true, null, null, null, null, true, true, true);
        this.playbackPosition = playbackPosition;
        this.episodeSelection = episodeSelection;
        // Stored as given, not copied, so a caller that changes the list also changes what
        // getTrailerIds returns.
        this.trailerIds = trailerIds;
        this.mms = mms;
        this.mmsOrigCode = mmsOrigCode;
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

    /** The broadcast window of the content, from its content metadata (empty when it has none). */
    public Schedule getSchedule() {
        // Builds a fresh Schedule on each call, and its time checks read the clock when they run.
        // With the default content both times are null, so that schedule never ends and gives no
        // offset.
        return new Schedule(content != null ? content.getStartTime() : null, content != null ? content.getEndTime() : null);
    }

    /** Whether the content is streamed live from its channel, so it can only play while the network is there. */
    public boolean isStreaming() {
        // False without a source. Otherwise the source's live flag alone decides, whatever the
        // type.
        return source != null && source.isLive();
    }

    /** Whether the player waits for the network before it sets up seeking: live streams do. */
    public Boolean getRequiresPlayerPreference() {
        // Boxed copy of isStreaming, never null.
        return isStreaming();
    }

    /** What the viewer may do with the channel's stream; everything when it tells nothing or there is no channel. */
    public Rights getRights() {
        // With a source, the rights come from its channel's playable. If that gives null, or there
        // is no source, a newly built Rights is returned.
        Rights rights = source != null ? source.getChannel().getPlayable().getRights() : null;
        return rights != null ? rights : new Rights();
    }

    /**
     * The collection the player zaps through. Metadata mapped from a viewable knows of none, so the
     * player zaps through all channels.
     */
    public String getCollectionId() {
        return null;
    }
}
