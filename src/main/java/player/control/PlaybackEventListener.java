package player.control;

/**
 * Callbacks carry the track type and index with an id so that load and decoder events can be
 * paired up.
 */
public interface PlaybackEventListener {

    void onLoadStarted(long id, int trackType, int trackIndex, long bytes);

    void onDecoderInit(int trackType, int trackIndex, long id);

    void onDecoderRelease(int trackType, int trackIndex, long id);

    void onLoadCompleted(long id, int trackType, int trackIndex, long bytes);

    void onLoadCanceled(long id, int trackType, int trackIndex, long bytes);

    /**
     * Reports the format now being played, including bitrate and language.
     */
    void onDownstreamFormatChanged(int trackType, int trackIndex, long id, String mimeType, String codecs, int bitrate, String language);
}
