package app.livechannel

import advertising.AdvertisingIdReader
import android.util.Log
import cast.CastManager
import com.bradatra.android.mamo.MamoApplication
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.extensions.errorMessage
import com.bradatra.android.mamo.common.extensions.errorTitle
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.api.service.entitlement.model.EntitlementPinBody
import com.bradatra.api.service.entitlement.model.EntitlementResponse
import com.bradatra.api.service.preflight.model.PreFlightResponse
import app.ui.binding.ConfigProvider
import app.details.DetailsMapper
import app.details.PlaybackMetadata
import app.details.PlaybackPosition
import encoding.encode
import app.api.EntitlementErrorMapper
import app.api.EntitlementErrorMapper.EntitlementResult.InvalidResponse
import app.api.EntitlementErrorMapper.EntitlementResult.PinIncorrect
import app.api.EntitlementErrorMapper.EntitlementResult.PinNotSubmitted
import pc.RxEventBus
import app.extensions.SubscriptionExtensions
import app.playback.MetadataEvent
import events.RestartPlaybackEvent
import java.util.concurrent.TimeUnit
import app.extensions2.LogExtensionsKt.logDebug
import rx.android.schedulers.AndroidSchedulers
import network.NetworkChecker
import app.offline.OfflineMedia
import pinstore.PinEntry
import playback.ViewableType
import player.control.PlayerControl
import player2.PlayerCallbacks
import player2.PlayerProperties
import player2.PlayerView
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rxutils.createCombinedSinEntitlementObservable
import rx.schedulers.Schedulers

/**
 * Abstract presenter that a player screen drives through the PlayerView calls. It loads the
 * viewable and builds the playback metadata from it. It routes each PIN check, retry and restart
 * either to local playback authorization or to casting authorization. It tracks its Rx work so
 * that unsubscribe can cancel it.
 */
abstract class BasePlayerPresenter(
    val properties: PlayerProperties,
    val playerView: PlayerCallbacks,
    val dataManager: DataManager,
    val database: LocalizedStringDatabase
) : PlayerView {
    /**
     * Called from createMetadataAndBind with each new metadata, after setMetadata has stored it
     * and before applyMetadata passes it to the view.
     */
    abstract fun bindMetadata(metadata: PlaybackMetadata)
    /**
     * Called from loadViewable with each loaded viewable, before metadata is built from that
     * viewable.
     */
    abstract fun bindViewable(viewable: ViewableInterface)

    /**
     * Null until createMetadataAndBind succeeds. While it is null, verifyPinCode, onCastConnected
     * and startPlaybackAtPosition do nothing, and getPlaybackState throws.
     */
    var metadata: PlaybackMetadata? = null
        private set

    /**
     * Held apart from subscriptions so that authPlayback can cancel an earlier playback request
     * before it starts another. unsubscribe also cancels it.
     */
    private var playbackSubscription: Subscription? = null

    /**
     * subscribe replaces it with a fresh CompositeSubscription. unsubscribe clears it, which
     * cancels pending viewable loads, cast authorizations, PIN resets and advertising id lookups.
     */
    var subscriptions = CompositeSubscription()
        private set

    override fun onPlaybackStarted() {
        logDebug(this, "Override playbackStarted() to use this event")
    }

    override fun start(response: PreFlightResponse?, player: PlayerControl) {
    }

    /**
     * Offline, the PIN is checked against the local pin store. Online, playback authorization is
     * used only when the view lacks PiP support and no cast session is connected. Otherwise the
     * PIN goes with a casting authorization.
     */
    override fun verifyPinCode(pinCode: String, offlineMedia: OfflineMedia?) {
        metadata?.let {
            if (NetworkChecker.isConnected(playerView.context)) {
                if (!playerView.isPipSupported() && !SharedPreferencesHelper.isCastConnected(MamoApplication.getInstance())) {
                    authPlayback(it.playableId, EntitlementPinBody(pinCode))
                } else {
                    authForCasting(it.playableId, EntitlementPinBody(pinCode))
                }
            } else {
                checkOfflinePin(it.playableId, pinCode, offlineMedia)
            }
        }
    }

    /**
     * The PIN is compared only when one is stored for this id. With nothing stored, neither
     * onPinCodeCorrect nor onPinCodeIncorrect is called.
     */
    private fun checkOfflinePin(id: String, pinCode: String, offlineMedia: OfflineMedia?) {
        if (database.pinStore.hasPin(id)) {
            if (pinCode == database.pinStore.getPin(id)) {
                playerView.onPinCodeCorrect(offlineMedia)
            } else {
                playerView.onPinCodeIncorrect(offlineMedia)
            }
        }
    }

    /**
     * Needs a stored session with a user id; without one, nothing is requested. A successful reset
     * calls onPlayerAttached, and a failed one calls onPlayerReset.
     */
    override fun resetPinCode() {
        val session = SharedPreferencesHelper.getSession(playerView.context)
        session?.let {
            it.userId?.let { it1 ->
                val subscription = dataManager.parentalControlService.resetPinCode(it1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        playerView.onPlayerAttached()
                    }, {
                        playerView.onPlayerReset()
                    })
                subscriptions.add(subscription)
            }
        }
    }

    /**
     * STREAMING and LOADING share one handler. Any other state is only logged.
     */
    fun onCastState(castState: CastManager.ConnectionState) {
        when (castState) {
            CastManager.ConnectionState.CONNECTING -> {
                onCastConnecting()
            }
            CastManager.ConnectionState.CONNECTED -> {
                onCastConnected()
            }
            CastManager.ConnectionState.STREAMING, CastManager.ConnectionState.LOADING -> {
                onCastStreaming()
            }
            CastManager.ConnectionState.DISCONNECTED -> {
                onCastDisconnected()
            }
            else -> {
                Log.d("Base Player Presenter", " we didn't handle this Cast state $castState")
            }
        }
    }

    fun onCastConnected() {
        playerView.showControls()

        // A cast connecting while local playback runs triggers a casting authorization without a
        // PIN for the current playable.
        if (playerView.isPlaying()) {
            metadata?.playableId?.let {
                authForCasting(it)
            }
        }
    }

    fun onCastConnecting() {
        playerView.showLoading()
    }

    fun onCastDisconnected() {
        // set position
        playerView.hideLoading()

        // The cast position carries back only when the cast was showing the same playable. The
        // millisecond position becomes whole seconds, so 90500 ms turns into a startTime of 90.
        playerView.castInfo()?.let { castInfo ->
            if (castInfo.playableId == metadata?.playableId) {
                metadata?.playbackPosition?.let { playbackPosition ->
                    playbackPosition.startTime = TimeUnit.MILLISECONDS.toSeconds(castInfo.position).toInt()
                }
            }
        }

        playerView.onPlaybackEnded()
    }

    fun onCastStreaming() {
        playerView.onPlayerDetached()
    }

    override fun onPlaybackCompleted() {
        logDebug(this, "Override playbackEnded() to use this event")
    }

    fun createMetadataAndBind(viewable: ViewableInterface) {
        logDebug(this, "createMetadataAndBind, Viewable: $viewable")
        // A null result from DetailsMapper ends in an IllegalStateException rather than leaving
        // stale metadata bound.
        val model = DetailsMapper.createMetadata(playerView.context, viewable, properties.playableId)
        model?.let { metadata ->
            val isNewPlayback = metadata.type != (this.metadata?.type ?: true)
            // The order matters: store and announce the metadata first, then let the subclass bind
            // it, then hand it to the view.
            setMetadata(metadata)
            bindMetadata(metadata)
            applyMetadata(metadata, isNewPlayback)
        } ?: throw IllegalStateException("Creation of metadata model failed")
    }

    /**
     * Uses the same routing as the online branch of verifyPinCode, but without a PIN.
     */
    override fun retry(playableId: String) {
        if (!playerView.isPipSupported() && !SharedPreferencesHelper.isCastConnected(MamoApplication.getInstance())) {
            authPlayback(playableId)
        } else {
            authForCasting(playableId)
        }
    }

    override fun onOrientationChanged() {
        logDebug(this, "Override overlayRecreated() to use this event")
    }

    override fun onPlayerReady(player: PlayerControl) {
    }

    /**
     * Without metadata, pausing is allowed by default.
     */
    override fun isPauseEnabled() = metadata?.content?.pauseEnabled ?: true

    /**
     * Callers must wait until metadata has been loaded.
     */
    override fun getPlaybackState(): PlaybackMetadata =
        metadata
            ?: throw IllegalStateException("Metadata missing or not loaded yet") // should not access the playbackState without Metadata

    override fun onBuffering() {
        logDebug(this, "Override playbackStopped() to use this event")
    }

    open fun loadViewable() {
        // A broadcast with a collection id is fetched as a channel together with that broadcast.
        // Anything else is fetched by viewable id. The current metadata's id is preferred over
        // properties, so a reload follows the item that is bound now.
        val source = if (properties.type == ViewableType.BROADCAST && properties.collectionId != null) {
            dataManager.metaDataService.getChannelWithBroadcastById(
                properties.viewableId,
                properties.collectionId as String
            )
        } else {
            dataManager.metaDataService.getViewable(
                metadata?.viewableId ?: properties.viewableId
            )
        }

        val subscription = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Signals the view when the request is subscribed, before any network result
                // arrives.
                playerView.onPlayerPrepared()
            }
            .doOnTerminate {
                // doOnTerminate runs on both success and error, so the view always leaves its
                // loading phase.
                playerView.onViewableLoaded()
            }
            .subscribe({ viewable ->
                bindViewable(viewable)
                createMetadataAndBind(viewable)
            }, this::onViewReady)

        subscriptions.add(subscription)
    }

    /**
     * Builds a new subscription set and listens on the event bus for restart events and cast state
     * changes. These listeners are registered against this presenter so that unsubscribeAll can
     * drop them. The current cast state is then applied at once, so the view matches it before any
     * event arrives.
     */
    override fun subscribe() {
        logDebug(this, "subscribe")
        subscriptions = CompositeSubscription()

        RxEventBus.instance.events()
            .ofType(RestartPlaybackEvent::class.java)
            .subscribe { event -> startPlaybackAtPosition(event.restartPlayback, event.position) }
            .let { SubscriptionExtensions.addSubscription(it, this) }

        RxEventBus.instance.events().ofType(CastManager.ConnectionState::class.java).subscribe {
            onCastState(it)
        }
            .let { SubscriptionExtensions.addSubscription(it, this) }

        onCastState(playerView.castState)

        fetchAdvertisingId()
    }

    /**
     * Cancels tracked requests, the playback authorization and the event bus listeners.
     */
    override fun unsubscribe() {
        logDebug(this, "unsubscribe")
        subscriptions.clear()
        playbackSubscription?.unsubscribe()
        SubscriptionExtensions.unsubscribeAll(this)
    }

    /**
     * The lookup runs on the io scheduler. A failure is passed on as null, which stores nothing,
     * so any advertising id saved earlier stays.
     */
    private fun fetchAdvertisingId() {
        val subscription = Observable.fromCallable { AdvertisingIdReader.getInfo(playerView.context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                onAdvertisingIdInfo(info)
            }, {
                onAdvertisingIdInfo(null)
            })
        subscriptions.add(subscription)
    }

    private fun onAdvertisingIdInfo(info: AdvertisingIdReader.Info?) {
        info?.id?.let { id ->
            Log.d("mms ", "advertisingIdInfo id $id")
            // The id is stored encoded. If encode returns null, an empty string is stored.
            SharedPreferencesHelper.setAdvertisingId(playerView.context, encode(id) ?: "")
        }
    }

    private fun onViewReady(throwable: Throwable) {
        playerView.onViewableLoadError(throwable)
    }

    fun startPlaybackAtPosition(
        restartPlayback: Boolean,
        position: Int
    ) {
        // start the video in the dear player.
        if (playerView.isPipSupported() || SharedPreferencesHelper.isCastConnected(MamoApplication.getInstance())) {
            metadata?.let { authForCasting(it.playableId) }
        } else if (!playerView.isPlaying() && !restartPlayback) {
            metadata?.let {
                val playbackPosition = it.playbackPosition
                if (playbackPosition != null) {
                    playbackPosition.startTime = position
                } else {
                    // Metadata without a position gets a new PlaybackPosition with only the start
                    // time set.
                    it.playbackPosition = PlaybackPosition(null, false, null, position, null, false)
                }

                // retry runs the same PiP and cast check again and so reaches authPlayback.
                retry(it.playableId)
            }
        }
    }

    fun authPlayback(playableId: String, pin: EntitlementPinBody? = null) {
        // Cancels any earlier request, so only the newest authorization can report back.
        playbackSubscription?.unsubscribe()

        val context = playerView.context
        // only the custom entitlement feature is passed on; config overrides win over the base config
        val feature = ConfigProvider.getFeatures(context)?.customEntitlement
            ?: ConfigProvider.getConfig(context).features.customEntitlement

        playbackSubscription = (dataManager.playbackService
            .createCombinedAuthenticationObservable(feature, playableId, pin) as Observable<*>)
            .map { it as PreFlightResponse }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the request starts. A request without a PIN shows loading and drops
                // any stored PIN for the id.
                resetPinAfterPlayback(pin, playableId)
            }
            .doAfterTerminate(this::onAuthPlaybackFinally)
            .subscribe({ result ->
                // The service hands over the preflight answer; failures, with their error body,
                // arrive at handleAuthPlaybackError. Only whether the header is present is
                // recorded; its value is not read.
                val bradatraKey = result.headers?.get("bradatra-assetkeytype") != null
                // Records only whether the asset key type header is present; its value is not
                // read.
                SharedPreferencesHelper.setEnhancedDrm(playerView.context, bradatraKey)

                storePreFlightPin(result, pin, playableId)
            }, this::handleAuthPlaybackError)
    }

    /**
     * Saves only a non-null PIN. An existing entry is updated, otherwise a one-entry list is
     * inserted. The log prints asterisks, or null, in place of the PIN.
     */
    open fun storePreFlightPin(
        preFlightResponse: PreFlightResponse,
        pin: EntitlementPinBody?,
        playableId: String
    ) {
        Log.d("Pincode", "pin: ${pin?.pinCode?.let { "****" }}  playableID: $playableId")

        if (pin?.pinCode != null) {
            if (database.pinStore.hasPin(playableId)) {
                database.pinStore.savePin(pin.pinCode, playableId)
            } else {
                val list: MutableList<PinEntry> = mutableListOf()
                list.add(PinEntry(pin.pinCode, playableId))
                database.pinStore.savePins(list)
            }
        }
    }

    private fun resetPinAfterPlayback(
        pin: EntitlementPinBody?,
        playableId: String
    ) {
        // Once the stored PIN is deleted, an offline checkOfflinePin for this id calls neither PIN
        // callback.
        if (pin == null) {
            playerView.showLoading()
            if (database.pinStore.hasPin(playableId)) {
                database.pinStore.deletePin(playableId)
            }
        }
    }

    /**
     * Runs after both success and error, so loading is hidden either way.
     */
    private fun onAuthPlaybackFinally() {
        playerView.hideLoading()
    }

    private fun handleAuthPlaybackError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Returns true when the error was fully handled here. PinNotSubmitted asks for a PIN,
     * PinIncorrect reports a wrong PIN, and InvalidResponse goes to onAdsError when the ads
     * feature is set. An InvalidResponse without that feature shows an error and returns false,
     * and so does any other result.
     */
    fun handleAuthFailure(throwable: Throwable): Boolean {
        val result = EntitlementErrorMapper.INSTANCE.toResult(throwable)

        if (result is PinNotSubmitted) {
            playerView.showPinCodeInput(null)
        } else if (result is PinIncorrect) {
            playerView.onPinCodeIncorrect(null)
        } else if (result is InvalidResponse) {
            val context = playerView.context
            val isGeoBlocked = ConfigProvider.getFeatures(context)?.ads
                ?: ConfigProvider.getConfig(context).features.ads
            if (isGeoBlocked != null) {
                playerView.onAdsError(throwable)
            } else {
                // The false return makes handleError also call onPlaybackError after this dialog.
                playerView.showError(throwable.errorTitle(), throwable.errorMessage())
                return false
            }
        } else {
            return false
        }

        return true
    }

    /**
     * Passes the metadata to the view as its playback state.
     */
    fun applyMetadata(
        metadata: PlaybackMetadata,
        isNewPlayback: Boolean
    ) {
        playerView.setPlaybackState(metadata)
    }

    /**
     * Any error that handleAuthFailure does not consume becomes a generic playback error.
     */
    fun handleError(throwable: Throwable) {
        if (!handleAuthFailure(throwable)) {
            playerView.onPlaybackError(throwable)
        }
    }

    /**
     * The MetadataEvent is posted only after the field is set, so listeners that read metadata see
     * the new value.
     */
    open fun setMetadata(detailsMetadata: PlaybackMetadata) {
        metadata = detailsMetadata
        RxEventBus.instance.post(MetadataEvent())
    }

    /**
     * Runs on a successful casting authorization. It reports the authorization, starts casting
     * with the response, then stores the PIN by the same rules as storePreFlightPin.
     */
    open fun storeEntitlementPin(
        entitlementResponse: EntitlementResponse,
        pin: EntitlementPinBody?,
        playableId: String
    ) {
        playerView.onCastAuthorized()
        playerView.startCasting(entitlementResponse)
        Log.d("Pincode", "pin: ${pin?.pinCode?.let { "****" }}, playableID: $playableId")

        if (pin?.pinCode != null) {
            if (database.pinStore.hasPin(playableId)) {
                database.pinStore.savePin(pin.pinCode, playableId)
            } else {
                val list: MutableList<PinEntry> = mutableListOf()
                list.add(PinEntry(pin.pinCode, playableId))
                database.pinStore.savePins(list)
            }
        }
    }

    /**
     * Unlike authPlayback, earlier casting requests are not cancelled. Each request is added to
     * subscriptions and ends on unsubscribe.
     */
    fun authForCasting(playableId: String, pin: EntitlementPinBody? = null) {
        val context = playerView.context
        // only the custom entitlement feature is passed on; config overrides win over the base config
        val feature = ConfigProvider.getFeatures(context)?.customEntitlement
            ?: ConfigProvider.getConfig(context).features.customEntitlement

        val subscription = dataManager.entitlementService
            .createCombinedSinEntitlementObservable(feature, playableId, pin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                resetPinAfterAuth(pin, playableId)
            }
            .doAfterTerminate(this::onAuthCastingFinally)
            .subscribe({ result ->
                storeEntitlementPin(result, pin, playableId)
            }, this::handleAuthCastingError)

        subscriptions.add(subscription)
    }

    private fun resetPinAfterAuth(
        pin: EntitlementPinBody?,
        playableId: String
    ) {
        // Like resetPinAfterPlayback, a request without a PIN shows loading and clears any stored
        // PIN for the id.
        if (pin == null) {
            playerView.showLoading()

            if (database.pinStore.hasPin(playableId)) {
                database.pinStore.deletePin(playableId)
            }
        }
    }

    /**
     * Runs after both success and error, so loading is hidden either way.
     */
    private fun onAuthCastingFinally() {
        playerView.hideLoading()
    }

    private fun handleAuthCastingError(throwable: Throwable) {
        handleError(throwable)
    }

    companion object {
        const val metadataKey = "key.metadata"
    }
}
