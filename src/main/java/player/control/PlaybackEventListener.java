/*
 * Defines the callbacks a player uses to report loads, decoder setup and release, downstream
 * format changes, play and pause, buffering periods and errors.
 */
package player.control;

public interface PlaybackEventListener {

    /**
     * Load callbacks identify a load by id together with track type and index, and carry a byte
     * count.
     */
    void onLoadStarted(long id, int trackType, int trackIndex, long bytes);

    void onDecoderInit(int trackType, int trackIndex, long id);

    void onDecoderRelease(int trackType, int trackIndex, long id);

    void onLoadCompleted(long id, int trackType, int trackIndex, long bytes);

    void onLoadCanceled(long id, int trackType, int trackIndex, long bytes);

    /**
     * Reports the format now used for one track: MIME type, codecs, bitrate and language.
     */
    void onDownstreamFormatChanged(int trackType, int trackIndex, long id, String mimeType, String codecs, int bitrate, String language);

    /**
     * Play, pause, buffering and error callbacks all carry the current video and audio bitrates
     * and the playback position.
     */
    void onPlaybackStarted(int videoBitrate, int audioBitrate, long position);

    void onPlaybackPaused(int videoBitrate, int audioBitrate, long position);

    /** The durations are in milliseconds; the three kinds of buffering are reported apart. */
    void onBufferingEnded(long duration, int videoBitrate, int audioBitrate, long position);

    void onReloadBufferingEnded(long duration, int videoBitrate, int audioBitrate, long position);

    void onSeekBufferingEnded(long duration, int videoBitrate, int audioBitrate, long position);

    /**
     * Error details arrive as strings plus a numeric code, with the stack trace already turned
     * into text.
     */
    void onPlaybackError(int videoBitrate, int audioBitrate, long position, String errorName, String message, int errorCode, String stackTrace);
}
