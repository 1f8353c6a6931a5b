/*
 * Immutable holder that PlaybackMetadata carries as its header. Nothing is checked, so any of the
 * four values may be null. Progress is boxed so that an unknown value stays null instead of
 * reading as zero.
 */
package app.details;

/**
 * The two lines the player shows over the video: a title and a subtitle, with the picture and the
 * watch progress (percent, null when unknown) of the item.
 */
public final class ContentHeader {
    private final String imageUrl;
    private final String firstLine;
    private final String secondLine;
    private final Integer progress;

    public ContentHeader(String imageUrl, String firstLine, String secondLine, Integer progress) {
        this.imageUrl = imageUrl;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.progress = progress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public Integer getProgress() {
        return progress;
    }
}
