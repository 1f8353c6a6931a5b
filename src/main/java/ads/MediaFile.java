/*
 * Immutable value fixed by the constructor, with public final fields and getters that mirror them.
 * AdsPresenterImpl only plays an ad whose chosen MediaFile has a non-null url, and it passes that
 * url to the controller as the data source.
 */
package ads;

/** One rendition of a linear ad: its URL, MIME type, size and bitrate. */
public final class MediaFile {
    public final String url;
    public final String type;
    public final int width;
    public final int height;
    public final int bitrate;

    public MediaFile(String url, String type, int width, int height, int bitrate) {
        this.url = url;
        this.type = type;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }
}
