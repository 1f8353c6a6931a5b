/*
 * An immutable value that CastManager.onMetadataReady passes to the media-info factory; its
 * playable id is what CastManager keeps as the loaded playable.
 */
package castdata;

/**
 * What the Cast receiver is asked to play: the playable (the media's content id), the viewable it
 * belongs to, the texts and pictures the receiver shows, and whether the stream is live.
 */
public final class CastMetadata {
    /**
     * Becomes CastManager.playableId once a load starts, so it is also the id that
     * PlaybackProgress reports.
     */
    private final String playableId;
    private final String viewableId;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String backgroundUrl;
    /**
     * Read by the media-info factory; this class does not derive it from the other fields.
     */
    private final boolean live;

    public CastMetadata(String playableId, String viewableId, String title, String description, String imageUrl,
            String backgroundUrl, boolean live) {
        this.playableId = playableId;
        this.viewableId = viewableId;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.backgroundUrl = backgroundUrl;
        this.live = live;
    }

    public String getPlayableId() {
        return playableId;
    }

    public String getViewableId() {
        return viewableId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public boolean isLive() {
        return live;
    }
}
