/*
 * An immutable pair handed to CastManager.onMetadataReady and from there to the media-info
 * factory; neither value is checked or defaulted here.
 */
package castdata;

/**
 * The subtitle (text) and audio languages the receiver starts a stream with; either may be null.
 */
public final class CastTrackLanguages {
    private final String textLanguage;
    private final String audioLanguage;

    public CastTrackLanguages(String textLanguage, String audioLanguage) {
        this.textLanguage = textLanguage;
        this.audioLanguage = audioLanguage;
    }

    public String getTextLanguage() {
        return textLanguage;
    }

    public String getAudioLanguage() {
        return audioLanguage;
    }
}
