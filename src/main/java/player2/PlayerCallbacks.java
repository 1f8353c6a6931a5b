/*
 * Declares what player logic calls back into the hosting screen for: playback position and state
 * queries, entitlement and preflight results, the pin-code flow, zapping, loading and error
 * display, and casting. Pin handling uses onPinCodeEntered, onPinCodeIncorrect, onPinCodeCorrect
 * and showPinCodeInput, each carrying the affected OfflineMedia. The nested defaults class
 * supplies default-argument forms of onPinCodeIncorrect and showPinCodeInput: bit 1 of the mask
 * replaces the media with null before delegating.
 */
package player2;

import android.content.Context;

import castdata.PlaybackProgress;

import app.details.PlaybackMetadata;

import cast.CastManager;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.api.service.entitlement.model.EntitlementResponse;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import java.util.List;

import app.offline.OfflineMedia;

public interface PlayerCallbacks {
    boolean isPlaying();

    void onPlaybackResumed();

    boolean isPipSupported();

    /**
     * Duration of the current playback, alongside the buffered and playback positions below.
     */
    long getDuration2();

    long getBufferedPosition();

    long getPlaybackPosition();

    CastManager.ConnectionState getCastState();

    void onPlayerPrepared();

    void onEntitlementError(Throwable error);

    void onViewableChanged(OfflineMedia playable);

    void updateZappingChannels(
            List<ViewableInterface.Channel> channels, ViewableInterface.Channel currentChannel);

    void onEntitlementLoaded(EntitlementResponse response);

    void onPlayerReset();

    void onPinCodeEntered(OfflineMedia viewable, String pinCode);

    void onPinCodeIncorrect(OfflineMedia viewable);

    /**
     * The default-argument helper can pass null here, so implementations must accept a missing
     * playable.
     */
    void showPinCodeInput(OfflineMedia playable);

    PlaybackProgress castInfo();

    void onPlaybackFailed(Integer errorCode, String message);

    void onPinCodeError(Throwable error);

    void onPlaybackError(Throwable error);

    void setPlaybackState(PlaybackMetadata metadata);

    void onPreFlightLoaded(PreFlightResponse response);

    void onPlaybackEnded();

    void onPlayerAttached();

    void onPlayerDetached();

    Context getContext();

    void onPlayerDestroyed();

    /**
     * Looks up offline media by id. Implementations decide what is returned when no media has that
     * id.
     */
    OfflineMedia findViewable(String id);

    void showZapping();

    void hideZapping();

    void onZappingOpened();

    void onPipModeChanged();

    void onBackPressed();

    void preparePlayback();

    /**
     * The playable to play once its pin state is known; the playable id picks the stored pin.
     */
    void onPinCodeIncorrect(OfflineMedia viewable, String playableId);

    void onPinCodeCorrect(OfflineMedia viewable);

    void showLoading();

    void hideLoading();

    void showControls();

    void onViewableLoaded();

    void onViewableLoadError(Throwable error);

    void onAdsError(Throwable error);

    void showError(String title, String message);

    void onCastAuthorized();

    void startCasting(EntitlementResponse response);

    /**
     * Static helpers that supply default values and then delegate to the interface methods.
     */
    abstract class PlayerCallbacksDefaults {
        public static void onPinCodeIncorrect$default(
                PlayerCallbacks callbacks, OfflineMedia viewable, int mask,
                Object handler
        ) {
            // A non-null handler signals a super call with default arguments, which is rejected
            // with an exception.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target," +
                                " function: onPinCodeIncorrect");
            } else {
                // With mask 1 the caller's viewable is discarded and null is passed. With mask 0
                // the given viewable is kept.
                if ((mask & 1) != 0) {
                    viewable = null;
                }

                // Delegates to the one-argument overload, not to the form that also takes a
                // playable id.
                callbacks.onPinCodeIncorrect(viewable);
            }
        }

        public static void showPinCodeInput$default(
                PlayerCallbacks callbacks, OfflineMedia playable, int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target," +
                                " function: showPinCodeInput");
            } else {
                // Same mask rule: bit 1 means showPinCodeInput receives null.
                if ((mask & 1) != 0) {
                    playable = null;
                }

                callbacks.showPinCodeInput(playable);
            }
        }
    }
}
