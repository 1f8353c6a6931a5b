/*
 * Runs a test screen for BradatraPlayerView: asset buttons call loadAsset, which sends a preflight
 * request on an Rx io thread and delivers the response on the main thread to startPlayback.
 * startPlayback either sets up streaming or swaps the asset on an initialized view, then
 * configurePlayerView attaches listeners, seeks to the saved position and plays. A failed
 * preflight leads to one retryPreFlight, whose failure is only reported. Player buttons go through
 * runOnPlayerView, so they act only on an initialized view. The lifecycle callbacks release the
 * player, keep its position in lastPosition and resume playback, while subscription tracks the
 * pending request so it can be cancelled.
 */
package com.bradatra.android.player;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.Util;
import com.bradatra.android.common.log.Logger;
import com.bradatra.android.player.offline.OfflineAsset;
import com.bradatra.android.player.preflight.PreFlightHelper;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Demonstrates the use of {@link BradatraPlayerView} for video playback.
 */
public final class PlayerTestActivity extends AppCompatActivity {

    /**
     * Playback kinds; TrackSelectionAction reads mode to tell the track picker whether the content
     * is live.
     */
    public enum PlayerMode {

        MODE_LIVE, MODE_VOD, MODE_OFFLINE;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static final PlayerMode[] allModes() {
            return new PlayerMode[] { MODE_LIVE, MODE_VOD, MODE_OFFLINE };
        }
    }

    /**
     * Set by selectAssetById and playOfflineAsset, and null until one of them runs.
     */
    public PlayerMode mode;

    /**
     * Position saved by releasePlayer in the units of getCurrentPosition; configurePlayerView
     * seeks to it when positive, and loadAsset resets it to 0 when the asset id changes.
     */
    public long lastPosition;

    /**
     * Latest preflight or retry subscription; cancelled before loadAsset starts a new request and
     * in onDestroy.
     */
    public Subscription subscription;

    /**
     * Asset id last passed to loadAsset; compared against the next id to decide whether
     * lastPosition is kept.
     */
    public String assetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_test);

        ((Button) findViewById(R.id.playButton)).setOnClickListener($ -> runOnPlayerView(PlayAction.INSTANCE));
        ((Button) findViewById(R.id.pauseButton)).setOnClickListener($ -> runOnPlayerView(PauseAction.INSTANCE));
        ((Button) findViewById(R.id.playDrmAssetButton)).setOnClickListener(view -> selectAssetById(view.getId()));
        ((Button) findViewById(R.id.playLiveAssetButton)).setOnClickListener(view -> selectAssetById(view.getId()));
        ((Button) findViewById(R.id.playCustomAssetButton)).setOnClickListener(view -> selectAssetById(view.getId()));
        ((Button) findViewById(R.id.seekBackButton)).setOnClickListener(
                $ -> runOnPlayerView(
                        (BradatraPlayerView it) -> {
                            // Seeks 30000 back from the current position of the layout's player
                            // view, which is the same view runOnPlayerView passes in as it; at
                            // 45000 the target is 15000, and below 30000 the target is negative
                            // and left to seekTo.
                            it.seekTo(((BradatraPlayerView) findViewById(R.id.playerView)).getCurrentPosition() - 30000);
                            return Unit.INSTANCE;
                        }));
        ((Button) findViewById(R.id.seekFwdButton)).setOnClickListener(
                $ -> runOnPlayerView(
                        (BradatraPlayerView it) -> {
                            // Seeks 30000 forward, e.g. from 45000 to 75000, with no check against
                            // the duration.
                            it.seekTo(((BradatraPlayerView) findViewById(R.id.playerView)).getCurrentPosition() + 30000);
                            return Unit.INSTANCE;
                        }));
        ((Button) findViewById(R.id.textTrackButton)).setOnClickListener($ -> showTrackSelection(C.TRACK_TYPE_TEXT));
        ((Button) findViewById(R.id.videoTrackButton)).setOnClickListener($ -> showTrackSelection(C.TRACK_TYPE_VIDEO));
        ((Button) findViewById(R.id.audioTrackButton)).setOnClickListener($ -> showTrackSelection(C.TRACK_TYPE_AUDIO));
        ((Button) findViewById(R.id.zoomModeButton)).setOnClickListener(
                $ -> {
                    // Flips zoom on each tap, and unlike the other player buttons it does not go
                    // through the initialization check.
                    BradatraPlayerView view = (BradatraPlayerView) findViewById(R.id.playerView);
                    view.setZoomEnabled(! view.isZoomEnabled());
                });

        // Reloads the asset only if an id is already recorded in assetId.
        if (assetId != null) {
            loadAsset(assetId);
        }

        // also try to play a local offline asset if one was given
        OfflineAsset offlineAsset = getIntent().getParcelableExtra("key.offline.media");
        // Plays the offline asset from the launching intent when present; this runs after any
        // asset load has been started above.
        if (offlineAsset != null) {
            playOfflineAsset(offlineAsset);
        }
    }

    @Override
    public void onPause() {
        // From API 24 a paused activity can still be visible in multi-window mode, so there the
        // player is kept until onStop; on API 23 and below it is released here.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the view still reports itself initialized after any release in onPause
        // or onStop.
        if (((BradatraPlayerView) findViewById(R.id.playerView)).isInitialized()) {
            ((BradatraPlayerView) findViewById(R.id.playerView)).play();
        }
    }

    @Override
    public void onStop() {
        // Counterpart of onPause: on API 24 and above the player is released only once the
        // activity is no longer visible.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending preflight so its callback cannot start playback on a destroyed
        // activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public final void selectAssetById(final int buttonId) {

        // An unrecognized button id leaves this empty and mode unchanged, and loadAsset still runs
        // with the empty id.
        String selectedAssetId = "";
        if (buttonId == R.id.playLiveAssetButton) {
            mode = PlayerMode.MODE_LIVE;
            selectedAssetId = "11245";
        } else if (buttonId == R.id.playDrmAssetButton) {
            mode = PlayerMode.MODE_VOD;
            selectedAssetId = "reference-source-asset";
        } else if (buttonId == R.id.playCustomAssetButton) {
            mode = PlayerMode.MODE_VOD;
            // The typed id is used as is, with no trimming or empty check.
            selectedAssetId = ((EditText) findViewById(R.id.assetIdEditText)).getText().toString();
        }

        loadAsset(selectedAssetId);
    }

    public final void loadAsset(final String selectedAssetId) {
        // Keeps lastPosition only when the same id is loaded again; a different id starts from the
        // beginning.
        if (! selectedAssetId.equals(assetId)) {
            lastPosition = 0;
        }
        // Cancels the previous request so a late response cannot start playback of the previous
        // asset.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        assetId = selectedAssetId;
        // Runs the request on the io scheduler and hands results to the main thread because
        // startPlayback touches views; any error goes to retryPreFlight.
        subscription = PreFlightHelper.INSTANCE.preFlight(selectedAssetId, null, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preFlightResponse -> onPlayAssetPreFlight(selectedAssetId, preFlightResponse),
                        error -> retryPreFlight());
    }

    /**
     * Uses the id captured when the request was made, not the field, which a later selection may
     * have changed.
     */
    private void onPlayAssetPreFlight(final String assetId, final PreFlightResponse it) {
        startPlayback(assetId, it);
    }

    private void onRetryPreFlight(final PreFlightResponse it) {
        // The retry result is matched to the current assetId field, with an empty string when it
        // is null.
        String assetId = this.assetId == null ? "" : this.assetId;
        startPlayback(assetId, it);
    }

    private void onRetryPreFlightError(final Throwable it) {
        showPreFlightError(it);
    }

    public final void startPlayback(final String assetId, final PreFlightResponse it) {
        // Without DRM support nothing is set up and configurePlayerView is skipped, so no
        // listeners are added and nothing plays.
        if (! BradatraPlayerView.Companion.isDrmSupported()) {
            showDrmUnsupportedDialog();
            return;
        }
        BradatraPlayerView playerView = (BradatraPlayerView) findViewById(R.id.playerView);
        // An already initialized view gets changeAsset; otherwise setupForStreaming does the first
        // setup.
        if ( playerView.isInitialized()) {
            playerView.changeAsset(assetId, it, true);
        } else {
            playerView.setupForStreaming(assetId, it);
        }

        // Runs after every successful start, so listeners, the resume seek and play follow each
        // asset change.
        configurePlayerView();
    }

    public final void playOfflineAsset(final OfflineAsset offlineAsset) {
        // Offline mode makes the track picker treat the content as not live.
        mode = PlayerMode.MODE_OFFLINE;
        ((BradatraPlayerView) findViewById(R.id.playerView)).setupForOffline(offlineAsset);
        configurePlayerView();
    }

    public final void configurePlayerView() {
        ((BradatraPlayerView) findViewById(R.id.playerView))
                .addPlaybackStateListener(state -> {
                    // Each state change is logged and drives the buffering progress bar.
                    showPlaybackState(state);
                    return Unit.INSTANCE;
                });
        ((BradatraPlayerView) findViewById(R.id.playerView))
                .setFatalErrorListener((code, t) -> {
                    // Fatal errors raise a toast and, for ExoPlayer errors, a log line.
                    showFatalError(code, t);
                    return Unit.INSTANCE;
                });
        ((BradatraPlayerView) findViewById(R.id.playerView))
                .setWarningListener(
                        (code, t) -> {
                            // Warnings are only logged by code; their throwable is not used.
                            Logger.debug(this, "warning: : " + code);
                            return Unit.INSTANCE;
                        });

        // resume from the last saved position
        if (lastPosition > 0) {
            // With lastPosition 0, after a new asset or when no position was saved, playback
            // starts where setup left it.
            Logger.debug(this, "playAsset: playing from last position " + lastPosition);
            ((BradatraPlayerView) findViewById(R.id.playerView)).seekTo(lastPosition);
        }

        ((BradatraPlayerView) findViewById(R.id.playerView)).play();
    }

    public final void showTrackSelection(final int type) {
        // runOnPlayerView shows the picker only once the view is initialized.
        runOnPlayerView(new TrackSelectionAction(type, this));
    }

    public final void showDrmUnsupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Unsupported drm!");
        // The handler is empty because AlertDialog closes itself when its button is pressed.
        builder.setPositiveButton("Close", (DialogInterface dialog, int which) -> {} );
        builder.show();
    }

    public final void retryPreFlight() {
        String assetId = this.assetId == null ? "" : this.assetId;
        // Uses the same threading as loadAsset; a success goes to onRetryPreFlight and an error to
        // onRetryPreFlightError, with no further retry.
        subscription = PreFlightHelper.retryPreFlight$default(PreFlightHelper.INSTANCE, assetId, this, null, 4, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onRetryPreFlight(it), it -> onRetryPreFlightError(it));
    }

    public final void showPreFlightError(final Throwable error) {
        Toast.makeText(this, "PREFLIGHT ERROR", Toast.LENGTH_LONG).show();
        // Logs an empty string when the error has no message.
        Logger.error(this, (error.getMessage() == null ? "" : error.getMessage()));
    }

    public final void showFatalError(final int code, final Throwable error) {
        Toast.makeText(this, "Fatal errorCode: " + code, Toast.LENGTH_LONG).show();
        // Only ExoPlaybackException is logged, along with its type; other errors produce just the
        // toast.
        if (error instanceof ExoPlaybackException) {
            Logger.error(this, "fatal err: " + error + ", type: " + ((ExoPlaybackException) error).type);
        }
    }

    public final void showPlaybackState(final int state) {
        Logger.debug(this, "playbackState: " + state);
        // state 2 is buffering
        ((ProgressBar) findViewById(R.id.bufferProgressBar)).setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    public final void runOnPlayerView(Function1<? super BradatraPlayerView, Unit> action) {
        // Runs the action only on an initialized view; otherwise it shows a toast and drops the
        // action.
        if ( ((BradatraPlayerView) findViewById(R.id.playerView)).isInitialized()) {
            action.invoke((BradatraPlayerView) findViewById(R.id.playerView));
        } else {
            Toast.makeText(this, "Start playing something first", Toast.LENGTH_LONG).show();
        }
    }

    public final void releasePlayer() {
        // The position is saved only if the player is prepared, so releasing an unprepared player
        // keeps the earlier lastPosition, while release runs in every case.
        if (((BradatraPlayerView) findViewById(R.id.playerView)).isPrepared()) {
            lastPosition = ((BradatraPlayerView) findViewById(R.id.playerView)).getCurrentPosition();
        }
        ((BradatraPlayerView) findViewById(R.id.playerView)).release();
    }

    /**
     * Static accessor used by TrackSelectionAction; it returns null before any mode has been set.
     */
    public static final PlayerMode getMode(PlayerTestActivity $this) {
        return $this.mode;
    }

}
