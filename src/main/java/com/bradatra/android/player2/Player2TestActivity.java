/*
 * Test screen that drives a BradatraPlayerView from buttons. An asset button picks an asset id and
 * play mode, a preflight request runs on the IO scheduler, and its response arrives on the main
 * thread, where the view is set up or reloaded and then started with listeners attached. Offline
 * media passed in the launching intent skips preflight and is set up directly. The fields assetId,
 * savedPosition and playMode carry state between these steps. The player is released in onPause or
 * onStop depending on API level, saving its position so the same asset resumes there on its next
 * start.
 */
package com.bradatra.android.player2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.Util;
import com.bradatra.android.common.log.LogUtils;
import com.bradatra.android.player2.offline.OfflineMedia;
import com.bradatra.android.player2.preflight.PreFlightLoader;
import com.bradatra.android.player2.tracks.TrackOption;
import com.bradatra.android.player2.tracks.TrackSelectionDialog;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

public final class Player2TestActivity extends AppCompatActivity {

    /**
     * Created lazily in findCachedView and maps view ids to the views found for them;
     * _$_clearFindViewByIdCache empties it.
     */
    public HashMap viewCache;

    /**
     * Id of the latest preflight request; the retry path reloads this field rather than the
     * argument first passed.
     */
    public String assetId;
    /**
     * Set by releasePlayer and applied by preparePlayerView when above zero; reset to 0 when a
     * different asset is requested.
     */
    public long savedPosition;
    /**
     * Set by chooseAssetForButton and playOffline; read only to tell the track dialog whether
     * playback is live.
     */
    public PlaybackMode playMode;
    /**
     * Holds the latest preflight subscription; each new request overwrites it.
     */
    public Subscription preFlightSubscription;

    /**
     * Prepare the player UI to start playback of the given asset.
     *
     * @param assetId The asset ID to play.
     * @param response A PreFlightResponse object for the asset.
     */
    public final void startPlayback(final String assetId, final PreFlightResponse response) {
        // Without DRM support the view is not touched at all and only a dialog is shown.
        if (!BradatraPlayerView.Companion.isDrmSupported()) {
            showDrmUnsupportedDialog();
        } else {
            BradatraPlayerView playerView = (BradatraPlayerView) findCachedView(R.id.playerView);
            // A ready player gets the new asset loaded into it, while otherwise the view is set up
            // for streaming; either way preparePlayerView then attaches listeners and starts play.
            if (playerView.isPlayerReady()) {
                playerView.loadAsset(assetId, response, true);
            } else {
                playerView.setupForStreaming(assetId, response);
            }
            preparePlayerView();
        }
    }

    /**
     * Sets the player up for the given offline media and starts playing it.
     *
     * @param media an offline media object
     */
    public final void playOffline(OfflineMedia media) {
        // Offline media bypasses preflight; the mode is recorded so later track dialogs are told
        // it is not live.
        playMode = PlaybackMode.MODE_OFFLINE;
        ((BradatraPlayerView) findCachedView(R.id.playerView)).setupForOffline(media);
        preparePlayerView();
    }

    public final void preparePlayerView() {
        BradatraPlayerView playerView = (BradatraPlayerView) findCachedView(R.id.playerView);
        // New listener objects replace any set by an earlier start, wiring state, fatal-error and
        // warning callbacks back to this activity.
        playerView.setPlaybackStateListener(new PlaybackStateHandler());
        playerView.setFatalErrorListener(new FatalErrorHandler());
        playerView.setWarningListener(new WarningHandler());
        // The seek comes before play so playback begins at the remembered point, e.g. released at
        // 95000, same asset requested again, play starts at 95000; at zero no seek is made.
        if (savedPosition > 0) {
            LogUtils.logDebug(this, "playAsset: playing from last position " + savedPosition);
            playerView.seekTo(savedPosition);
        }
        playerView.play();
    }

    public final void showDrmUnsupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Unsupported drm!");
        // The button does nothing beyond closing the dialog.
        builder.setPositiveButton("Close", NoOpClickListener.INSTANCE);
        builder.show();
    }

    public final void updatePlaybackState(int playbackState) {
        LogUtils.logDebug(this, "playbackState: " + playbackState);
        // Called on every state change through PlaybackStateHandler; the bar is hidden for every
        // other state.
        ProgressBar bufferProgressBar = (ProgressBar) findCachedView(R.id.bufferProgressBar);
        // state 2 is buffering
        bufferProgressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.GONE);
    }

    public final void showPreFlightError(final Throwable throwable) {
        Toast.makeText(this, "PREFLIGHT ERROR", Toast.LENGTH_LONG).show();
        // A throwable without a message is logged as an empty string.
        String message = throwable.getMessage();
        LogUtils.logError(this, message != null ? message : "");
    }

    public final void requestPreFlight(final String assetId) {
        // A position remembered for another asset does not apply to this one.
        if (!TextUtils.equals(assetId, this.assetId)) {
            savedPosition = 0;
        }
        // Stored before loading so the retry in requestPreFlightForCurrentAsset reloads this same
        // asset.
        this.assetId = assetId;
        // The load runs on the IO scheduler and both callbacks run on the main thread, where views
        // may be touched.
        preFlightSubscription = PreFlightLoader.INSTANCE
                .load(assetId, null, Player2TestActivity.this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PreFlightResponse>() {
                    @Override
                    public void call(PreFlightResponse preFlightResponse) {
                        startPlayback(assetId, preFlightResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed first load is retried once through reload; only if that fails
                        // as well is an error shown.
                        requestPreFlightForCurrentAsset();
                    }
                });
    }

    /**
     * Reloads preflight for the stored assetId, using an empty string when none is held, then
     * starts playback or shows the error.
     */
    public final void requestPreFlightForCurrentAsset() {
        // mask 4 leaves the third argument at its default value
        preFlightSubscription = PreFlightLoader
                .reload$default(PreFlightLoader.INSTANCE, this.assetId != null ? this.assetId : "", this, null, 4, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PreFlightResponse>() {
                    @Override
                    public void call(PreFlightResponse response) {
                        // Reads the field when the response arrives, not when the reload was made.
                        startPlayback(assetId != null ? assetId : "", response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showPreFlightError(throwable);
                    }
                });
    }

    public final void chooseAssetForButton(int viewId) {
        // An id matching no branch leaves the asset id empty and playMode unchanged, and a
        // preflight for the empty id is still requested.
        String assetId = "";
        if (viewId == R.id.playLiveAssetButton) {
            playMode = PlaybackMode.MODE_LIVE;
            assetId = "11245";
        } else if (viewId == R.id.playDrmAssetButton) {
            playMode = PlaybackMode.MODE_VOD;
            assetId = "reference-source-asset";
        } else if (viewId == R.id.playCustomAssetButton) {
            playMode = PlaybackMode.MODE_VOD;
            EditText assetIdEditText = (EditText) findCachedView(R.id.assetIdEditText);
            // The typed text is used as entered; an empty field requests the empty id.
            assetId = assetIdEditText.getText().toString();
        }
        requestPreFlight(assetId);
    }

    public final void showFatalError(int error, Throwable throwable) {
        Toast.makeText(this, "Fatal errorCode: " + error, Toast.LENGTH_LONG).show();
        // Only ExoPlayer playback exceptions are logged, with their type; any other throwable gets
        // the toast alone.
        if (throwable instanceof ExoPlaybackException) {
            LogUtils.logError(this, "fatal err: " + throwable + ", type: " + ((ExoPlaybackException) throwable).type);
        }
    }

    /**
     * Guard for every button action that needs a loaded player: the action runs only when the view
     * reports ready, and otherwise a toast is shown and nothing else happens.
     */
    public final void runWithPlayerView(Function1<? super BradatraPlayerView, Unit> action) {
        BradatraPlayerView playerView = (BradatraPlayerView) findCachedView(R.id.playerView);
        if (playerView.isPlayerReady()) {
            action.invoke(playerView);
        } else {
            Toast.makeText(this, "Start playing something first", Toast.LENGTH_LONG).show();
        }
    }

    public final void showTrackSelection(final int trackType) {
        runWithPlayerView(new Function1<BradatraPlayerView, Unit>() {
            @Override
            public Unit invoke(BradatraPlayerView playerView) {
                // The list is only logged here; the dialog is given the view and the track type
                // instead.
                List tracks = playerView.getTracks(trackType);
                LogUtils.logDebug(Player2TestActivity.this, "showTracks: " + tracks);

                TrackSelectionDialog trackSelectionDialog =
                        new TrackSelectionDialog(Player2TestActivity.this, playerView);

                // The pick callback only logs the chosen option; the last argument tells the
                // dialog whether the current mode is live.
                trackSelectionDialog.show(trackType, new Function1<TrackOption, Unit>() {
                    @Override
                    public Unit invoke(TrackOption track) {
                        LogUtils.logDebug(Player2TestActivity.this, "track picked! " + track);
                        return Unit.INSTANCE;
                    }
                }, playMode == PlaybackMode.MODE_LIVE);

                return Unit.INSTANCE;
            }
        });
    }

    private void seekBackAction() {
        runWithPlayerView(new Function1<BradatraPlayerView, Unit>() {
            @Override
            public Unit invoke(BradatraPlayerView playerView) {
                // Moves back by 30000 from the current position, e.g. 45000 becomes 15000; the
                // computed value goes to seekTo as is.
                playerView.seekTo(playerView.getCurrentPosition() - 30000);
                return Unit.INSTANCE;
            }
        });
    }

    private void seekForwardAction() {
        runWithPlayerView(new Function1<BradatraPlayerView, Unit>() {
            @Override
            public Unit invoke(BradatraPlayerView playerView) {
                // Moves forward by 30000, e.g. 45000 becomes 75000.
                playerView.seekTo(playerView.getCurrentPosition() + 30000);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * After this, the next findCachedView call for each id looks the view up again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Remembers the current position, if there is one, and releases the player.
     */
    public final void releasePlayer() {
        BradatraPlayerView playerView = (BradatraPlayerView) findCachedView(R.id.playerView);
        // The position is read only while a player exists, so otherwise savedPosition keeps its
        // earlier value; release happens in both cases.
        if (playerView.hasPlayer()) {
            savedPosition = playerView.getCurrentPosition();
        }
        playerView.release();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player_test);
        ((Button) findCachedView(R.id.playButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runWithPlayerView(PlayAction.INSTANCE);
            }
        });
        ((Button) findCachedView(R.id.pauseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runWithPlayerView(PauseAction.INSTANCE);
            }
        });
        ((Button) findCachedView(R.id.playDrmAssetButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAssetForButton(view.getId());
            }
        });
        ((Button) findCachedView(R.id.playLiveAssetButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAssetForButton(view.getId());
            }
        });
        ((Button) findCachedView(R.id.playCustomAssetButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAssetForButton(view.getId());
            }
        });
        ((Button) findCachedView(R.id.seekBackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBackAction();
            }
        });
        ((Button) findCachedView(R.id.seekFwdButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekForwardAction();
            }
        });
        ((Button) findCachedView(R.id.textTrackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each track button passes its own track type number to showTrackSelection.
                showTrackSelection(3);
            }
        });
        ((Button) findCachedView(R.id.videoTrackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTrackSelection(2);
            }
        });
        ((Button) findCachedView(R.id.audioTrackButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTrackSelection(1);
            }
        });
        ((Button) findCachedView(R.id.zoomModeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BradatraPlayerView playerView = (BradatraPlayerView) findCachedView(R.id.playerView);
                // Toggles zoom without checking player readiness, unlike the other player buttons.
                playerView.setZoomEnabled(!playerView.isZoomEnabled());
            }
        });
        // A preflight is requested here only when an asset id is already held.
        String assetId = this.assetId;
        if (assetId != null) {
            requestPreFlight(assetId);
        }
        // An offline media extra in the launching intent starts offline playback right away.
        OfflineMedia offlineMedia = (OfflineMedia) getIntent().getParcelableExtra("key.offline.media");
        if (offlineMedia != null) {
            playOffline(offlineMedia);
        }
    }

    // Up to API 23 the player is released in onPause, on later versions in onStop.
    @Override
    public void onPause() {
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback on return only if the view still reports a ready player.
        BradatraPlayerView playerView = (BradatraPlayerView) findCachedView(R.id.playerView);
        if (playerView.isPlayerReady()) {
            playerView.play();
        }
    }

    @Override
    public void onStop() {
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        super.onStop();
    }

    /**
     * Each id is looked up once and cached; a lookup that found nothing is stored as null, and
     * since a null entry reads the same as a missing one it is looked up again next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Adapts the view's one-argument state callback by unboxing the argument as a Number and
     * passing it to updatePlaybackState.
     */
    private class PlaybackStateHandler extends Lambda implements Function1 {
        PlaybackStateHandler() {
            super(1);
        }

        public void handle(int playbackState) {
            updatePlaybackState(playbackState);
        }

        @Override
        public Object invoke(Object p1) {
            handle(((Number) p1).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Two-argument fatal-error callback that unboxes the error code and forwards it with the
     * throwable to showFatalError.
     */
    private class FatalErrorHandler extends Lambda implements Function2 {
        FatalErrorHandler() {
            super(2);
        }

        public void handle(int errorCode, Throwable throwable) {
            showFatalError(errorCode, throwable);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            handle(((Number) p1).intValue(), (Throwable) p2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Warning callback that logs only the code; the throwable is ignored.
     */
    private class WarningHandler extends Lambda implements Function2 {
        WarningHandler() {
            super(2);
        }

        public void handle(int i, Throwable throwable) {
            LogUtils.logDebug(Player2TestActivity.this, "warning: : " + i);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            handle(((Number) p1).intValue(), (Throwable) p2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Chosen per asset button or for offline media; whether it equals MODE_LIVE is what the track
     * dialog receives.
     */
    public enum PlaybackMode {
        MODE_LIVE,
        MODE_VOD,
        MODE_OFFLINE
    }
}
