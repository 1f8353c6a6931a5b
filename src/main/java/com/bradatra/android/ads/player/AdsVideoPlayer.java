/*
 * A VideoView that reports its own lifecycle to any number of listeners. The flags started and
 * playing record whether the current path has begun and whether it is running. With them, start
 * can tell a first start from a resume and ignore the repeated start the view makes. Each callback
 * loops over a copy of the list, so a listener may remove itself while being notified.
 */
package com.bradatra.android.ads.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import player.VideoPlayer;

/**
 * The surface an ad plays on, over the content player. Its listeners hear, in the app's listener
 * names: onPlaybackStopped when the ad starts playing, onPlaybackStarted when it is paused,
 * onPrepared when it plays again after a pause, onCompleted at its end and onError when it fails.
 */
public class AdsVideoPlayer extends VideoView implements VideoPlayer {

    private final List<PlaybackListener> listeners = new ArrayList<>();
    private String videoPath;
    /**
     * True from the first start of the current path until a stop, completion, error or new path.
     */
    private boolean started;
    /**
     * True between a start and the next pause, stop, completion or error.
     */
    private boolean playing;

    public AdsVideoPlayer(Context context) {
        super(context);
        setOnCompletionListener(this::onCompletion);
        setOnErrorListener(this::onError);
    }

    /** Adds a listener; null removes all of them. */
    @Override
    public void setPlaybackListener(PlaybackListener listener) {
        // Duplicates are ignored, so each listener hears an event once.
        if (listener == null) {
            listeners.clear();
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlaybackListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        started = false;
        playing = false;
        super.setVideoPath(path);
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    /** Plays the ad set by setVideoPath from its start, or goes on after a pause. */
    public void startPlayback() {
        start();
    }

    @Override
    public void start() {
        super.start();
        // The view starts itself again once the media is prepared; that second start is no news.
        if (playing) {
            return;
        }
        playing = true;
        // Example: start, pause, start gives onPlaybackStopped, then onPlaybackStarted, then
        // onPrepared, because started is still true at the second start.
        boolean resumed = started;
        started = true;
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            if (resumed) {
                listener.onPrepared();
            } else {
                listener.onPlaybackStopped();
            }
        }
    }

    @Override
    public void pause() {
        // Pausing an ad that is not playing notifies no listener.
        boolean wasPlaying = playing;
        playing = false;
        super.pause();
        if (wasPlaying) {
            for (PlaybackListener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStarted();
            }
        }
    }

    @Override
    public void stopPlayback() {
        // Listeners hear nothing of a stop, and the next start counts as a first start.
        started = false;
        playing = false;
        super.stopPlayback();
    }

    private void onCompletion(MediaPlayer mediaPlayer) {
        started = false;
        playing = false;
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onCompleted();
        }
    }

    private boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        started = false;
        playing = false;
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onError(what);
        }
        // Handled here, so the platform shows no error dialog of its own.
        return true;
    }
}
