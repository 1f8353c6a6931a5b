package player2;

import com.bradatra.api.service.preflight.model.PreFlightResponse;

import app.details.PlaybackMetadata;

import mvp.BasePresenter;

import player.control.PlayerControl;

import app.offline.OfflineMedia;

/**
 * Player screen contract; the presenter drives loading, error, controls and zapping through it.
 */
public interface PlayerView extends BasePresenter {
    void showLoading();

    void showError(String message);

    void onPreFlightLoaded(PreFlightResponse response, PlayerControl control);

    void onPlayerStateChanged(PlayerControl control);

    void onPlaybackPaused();

    void onPlaybackStopped();

    boolean isZappingVisible();

    void showControls();

    void hideControls();

    /**
     * The id together with the offline media chosen to play.
     */
    void playViewable(String id, OfflineMedia playable);

    PlaybackMetadata getPlaybackState();
}
