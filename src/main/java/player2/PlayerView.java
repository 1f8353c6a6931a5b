package player2;

import com.bradatra.api.service.preflight.model.PreFlightResponse;

import app.details.PlaybackMetadata;

import mvp.BasePresenter;

import player.control.PlayerControl;

import app.offline.OfflineMedia;

/**
 * Presenter contract of the player screen: the screen reports playback events and pin entries through it.
 */
public interface PlayerView extends BasePresenter {
    void onPlaybackStarted();

    void retry(String playableId);

    void start(PreFlightResponse response, PlayerControl control);

    void onPlayerReady(PlayerControl control);

    void onOrientationChanged();

    void resetPinCode();

    boolean isPauseEnabled();

    void onPlaybackCompleted();

    void onBuffering();

    /**
     * The pin entered together with the offline media chosen to play.
     */
    void verifyPinCode(String pinCode, OfflineMedia playable);

    PlaybackMetadata getPlaybackState();
}
