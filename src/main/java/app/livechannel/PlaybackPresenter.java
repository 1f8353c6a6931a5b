/*
 * Drives playback of on-demand content, adding several things to the base player presenter:
 * chaining of linked viewables, handling of offline copies and casting, PIN storage and
 * ad-tracking setup. The constructor takes the linked viewable ids from the properties. When
 * playback completes, the next id in that list goes to loadViewable, which fetches the viewable on
 * an IO thread and binds it on the main thread. storePreFlightPin saves the PIN and sets
 * pinEntered, which subscribe later checks. It also gives the ads manager a callback that sends
 * the manifest URL to the view and configures the SDK manager. That manager is resolved lazily
 * from Koin's root scope.
 */
package app.livechannel;

import android.util.Log;

import com.bradatra.android.mamo.MamoApplication;
import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import app.details.PlaybackMetadata;
import app.ralnetix.ads.RalneTixAdsManager;
import network.NetworkChecker;
import nielsen.NielsenSdkManager;
import app.offline.OfflineMedia;
import pinstore.PinEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import player.control.PlayerControl;

import player2.PlayerCallbacks;
import player2.PlayerProperties;

import rx.Observable;
import rx.Subscription;

public class PlaybackPresenter extends BasePlayerPresenter implements org.koin.core.component.KoinComponent {

    /**
     * Set only by storePreFlightPin and read by subscribe to decide whether to restart playback.
     */
    public boolean pinEntered;
    /**
     * Falls back to an empty list when the properties have no linked viewables, so
     * onPlaybackCompleted can call isEmpty without a null check.
     */
    public List playableIds;
    public final Lazy playerLazy;

    public PlaybackPresenter(PlayerProperties properties, PlayerCallbacks detailsView, DataManager dataManager, LocalizedStringDatabase database) {
        super(properties, detailsView, dataManager, database);
        List object = properties.getLinkedViewables();
        playableIds = object != null ? object : CollectionsKt.emptyList();
        // The SDK manager is looked up in Koin's root scope on the first getPlayer call, using
        // Koin's default lazy mode, and the same instance is reused afterwards.
        playerLazy = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new Function0() {
            @Override
            public final Object invoke() {
                return (NielsenSdkManager) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NielsenSdkManager.class), null, null);
            }
        });
    }

    /**
     * Used as the doOnTerminate action in loadViewable, so the view gets onPlaybackEnded after
     * either a successful fetch or an error.
     */
    public static final void hideLoadingView(PlaybackPresenter presenter) {
        presenter.getPlayerView().onPlaybackEnded();
    }

    public static final void dispatchNext(Function1 function, Object next) {
        function.invoke(next);
    }

    public static final void dispatchViewable(Function1 function, Object next) {
        function.invoke(next);
    }

    /**
     * Errors from the viewable fetch in loadViewable are routed to the view's entitlement error
     * callback.
     */
    public static final void onViewableError(PlaybackPresenter presenter, Throwable error) {
        PlayerCallbacks view = presenter.getPlayerView();
        view.onEntitlementError(error);
    }

    public static final NielsenSdkManager playerOf(PlaybackPresenter presenter) {
        return presenter.getPlayer();
    }

    private final NielsenSdkManager getPlayer() {
        return (NielsenSdkManager) playerLazy.getValue();
    }

    @Override
    public void onPlaybackStarted() {
        super.onPlaybackStarted();
        RalneTixAdsManager.INSTANCE.fetchTrackingStatus();
    }

    @Override
    public void start(PreFlightResponse response, PlayerControl player) {
        super.start(response, player);
        Log.d("RalneTix", "non live player current position" + player.getCurrentPosition());
    }

    @Override
    public void bindMetadata(PlaybackMetadata metadata) {
        // Without picture-in-picture support, or while casting, playback goes through retry;
        // otherwise the view handles the PiP change.
        if (!getPlayerView().isPipSupported() || SharedPreferencesHelper.INSTANCE.isCastConnected(MamoApplication.Companion.getAppContext())) {
            retry(metadata.getPlayableId());
        } else {
            getPlayerView().onPipModeChanged();
        }
    }

    @Override
    public void onPlaybackCompleted() {
        super.onPlaybackCompleted();
        // Moves on to the next linked viewable, if there is one
        if (!playableIds.isEmpty()) {
            PlaybackMetadata metadata = getMetadata();
            // indexOf gives -1 when the current id is absent, which makes index 0 and falls to the
            // else branch. With ids [a, b, c] and current b, index is 2 and c is loaded. With
            // current c, index is 3 and the view gets onPipModeChanged.
            int index = CollectionsKt.indexOf(playableIds, metadata != null ? metadata.getPlayableId() : null) + 1;
            if (index > 0 && index < playableIds.size()) {
                loadViewable((String) playableIds.get(index));
            } else {
                PlayerCallbacks view = getPlayerView();
                view.onPipModeChanged();
            }
        }
    }

    @Override
    public void retry(String playableId) {
        // A non-null result means an offline copy exists. Together with the cast state, this
        // chooses one of three branches.
        OfflineMedia viewable = getPlayerView().findViewable(playableId);
        if (viewable != null && SharedPreferencesHelper.INSTANCE.isCastConnected(MamoApplication.Companion.getAppContext())) {
            PlayerCallbacks view = getPlayerView();
            view.preparePlayback();
            // The base retry runs only when a network is reachable; the offline path continues
            // either way.
            if (NetworkChecker.INSTANCE.isConnected(view.getContext())) {
                super.retry(playableId);
            }
            // When casting, playback of the offline copy is authorised for the cast session
            // instead of going to the PIN callback used below.
            authForCasting(playableId, null);
            view.onPlayerDetached();
        } else if (viewable != null) {
            PlayerCallbacks view = getPlayerView();
            view.preparePlayback();
            if (NetworkChecker.INSTANCE.isConnected(view.getContext())) {
                super.retry(playableId);
            }
            // Without casting, the view receives the offline media and its id through
            // onPinCodeIncorrect before the player is detached.
            view.onPinCodeIncorrect(viewable, playableId);
            view.onPlayerDetached();
        } else super.retry(playableId);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // With metadata, it is applied again with the flag set to true. Without metadata, the
        // no-argument loadViewable runs, which is a different overload from the one declared here.
        if (getMetadata() != null) {
            PlaybackMetadata metadata = getMetadata();
            if (metadata != null) {
                applyMetadata(metadata, true);
                // Playback is restarted through retry only when nothing is playing, PiP is
                // unsupported, no cast is connected and a PIN was stored in this presenter.
                if (!getPlayerView().isPlaying() && !getPlayerView().isPipSupported() && !SharedPreferencesHelper.INSTANCE.isCastConnected(MamoApplication.Companion.getAppContext()) && pinEntered) {
                    retry(metadata.getPlayableId());
                }
            }
        } else loadViewable();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void storePreFlightPin(PreFlightResponse preFlightResponse, EntitlementPinBody preflightpin, String playableId) {
        super.storePreFlightPin(preFlightResponse, preflightpin, playableId);
        // Set before saving so that later subscribe calls know a PIN was supplied.
        pinEntered = true;
        Log.d("Pincode", "playableID: " + playableId);
        // The PIN is saved only when both the body and its code are non-null, while pinEntered is
        // set regardless. An id that already has a PIN is updated in place; a new id is added as a
        // one-entry list.
        if (preflightpin != null && preflightpin.getPinCode() != null) {
            if (getDatabase().getPinStore().hasPin(playableId)) getDatabase().getPinStore().savePin(preflightpin.getPinCode(), playableId);
            else {
                ArrayList<PinEntry> pinList = new ArrayList<>();
                pinList.add(new PinEntry(preflightpin.getPinCode(), playableId));
                getDatabase().getPinStore().savePins(pinList);
            }
        }

        final class ManifestHandler extends Lambda implements Function1 {
            ManifestHandler() {
                super(1);
            }

            /**
             * The order matters: the view prepares and detaches the player before the response
             * gets its new playlist and is handed back through onPreFlightLoaded.
             */
            public final void onManifest(String manifestUrl) {
                PlaybackPresenter.this.getPlayerView().preparePlayback();
                PlayerCallbacks view = PlaybackPresenter.this.getPlayerView();
                view.onPlayerDetached();
                preFlightResponse.setPlaylist(manifestUrl);
                view.onPreFlightLoaded(preFlightResponse);
                NielsenSdkManager nielsen = playerOf(PlaybackPresenter.this);
                boolean isLive = false;
                PlaybackMetadata entry = PlaybackPresenter.this.getMetadata();
                // isLive is true only when isMms returns true; a false or null answer leaves it
                // false.
                if (entry != null && true == entry.isMms()) {
                    isLive = true;
                }

                PlaybackMetadata current = PlaybackPresenter.this.getMetadata();
                String playlistUrl = current != null ? current.getMmsOrigCode() : null;
                // A missing orig code is passed as an empty string rather than null.
                nielsen.setMmsEnabled(isLive, playlistUrl == null ? "" : playlistUrl);
            }

            @Override
            public Object invoke(Object manifestUrl) {
                this.onManifest((String) manifestUrl);
                return Unit.INSTANCE;
            }
        }
        // The ads manager receives the presenter's subscription set and the handler, which it
        // invokes with the manifest URL.
        RalneTixAdsManager.INSTANCE.initTracking(preFlightResponse, getSubscriptions(), new ManifestHandler());
    }

    /**
     * Only movies are changed here; any other viewable passes through with nothing done.
     */
    @Override
    public void bindViewable(ViewableInterface viewable) {
        ViewableInterface.VideoViewable.Movie movie;
        if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
            movie = (ViewableInterface.VideoViewable.Movie) viewable;
        } else {
            movie = null;
        }
        if (movie != null) {
            Playable defaultPlayable = movie.getDefaultPlayable();
            if (defaultPlayable != null) {
                // Offline copies start from the beginning
                if (hasOfflineCopy(defaultPlayable.getId())) defaultPlayable.setWatchOffset(0);
                movie.setDefaultPlayable(defaultPlayable);
            }
        }
    }

    /**
     * A null id falls back to the current metadata's playable id, and the result is false when
     * neither is available.
     */
    public final boolean hasOfflineCopy(String s) {
        if (s == null) {
            PlaybackMetadata metadata = getMetadata();
            s = metadata != null ? metadata.getPlayableId() : null;
            if (s == null) return false;
        }
        return getPlayerView().findViewable(s) != null;
    }

    public final void loadViewable(String viewableId) {
        rx.subscriptions.CompositeSubscription playableStream = getSubscriptions();
        PlaybackPresenter presenter = this;
        // The fetch runs on the IO scheduler, its results are delivered on the main thread, and
        // the loading view is ended when the stream terminates.
        Observable observable = getDataManager().getMetaDataService().getViewable(viewableId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> hideLoadingView(presenter));

        final class ZappingOpener extends Lambda implements Function1 {
            ZappingOpener() {
                super(1);
            }

            public final void handle(ViewableInterface viewable) {
                getPlayerView().onZappingOpened();
            }

            @Override
            public Object invoke(Object viewable) {
                this.handle((ViewableInterface) viewable);
                return Unit.INSTANCE;
            }
        }
        Function1 zappingHandler = new ZappingOpener();
        // The view is told zapping opened for each emitted viewable before the binder below runs.
        Observable observable1 = observable.doOnNext(o -> dispatchNext(zappingHandler, o));

        final class ViewableBinder extends Lambda implements Function1 {
            ViewableBinder() {
                super(1);
            }

            public final void handle(ViewableInterface viewable) {
                bindViewable(viewable);
                createMetadataAndBind(viewable);
            }

            @Override
            public Object invoke(Object viewable) {
                this.handle((ViewableInterface) viewable);
                return Unit.INSTANCE;
            }
        }

        Function1 bindHandler = new ViewableBinder();
        // The subscription is added to the presenter's composite, so it is released together with
        // the presenter's other subscriptions.
        Subscription subscription = observable1.subscribe(o -> dispatchViewable(bindHandler, o),
                throwable -> onViewableError(presenter, (Throwable) throwable));
        playableStream.add(subscription);
    }
}
