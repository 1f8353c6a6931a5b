/*
 * Callback for playback events, one method per kind. Every method names the stream by playlistUrl
 * and assetId. Play, pause and buffering also carry bitrates and the position, while errors carry
 * component, name, code and a stack trace instead.
 */
package com.bradatra.android.tracking.events;

/**
 * Listener for playback events: play, pause, errors and buffering (initial, intermediate, seek).
 */
public interface PlayerEvents {
    void playbackPlay(long position, String playlistUrl, String assetId, int videoBitrate, int audioBitrate);

    void playbackPause(long position, String playlistUrl, String assetId, int videoBitrate, int audioBitrate);

    void playbackError(String component, String errorName, int errorCode, String playlistUrl, String assetId,
            String stackTrace);

    /**
     * The three buffering calls share one signature and differ only by method; duration is an int
     * while position is a long.
     */
    void playbackBufferingInitial(int duration, String playlistUrl, String assetId, int videoBitrate,
            int audioBitrate, long position);

    void playbackBufferingIntermediate(int duration, String playlistUrl, String assetId, int videoBitrate,
            int audioBitrate, long position);

    void playbackBufferingSeek(int duration, String playlistUrl, String assetId, int videoBitrate,
            int audioBitrate, long position);
}
