/*
 * Tracks which broadcast is on air on a live channel and keeps the player screen's metadata,
 * entitlement check and zapping list in step with it. A ProgressTimer started in onPlaybackStarted
 * calls updateCurrentProgram while canRefresh is true. When a programme-guide lookup fails,
 * canRefresh is cleared and scheduleRefresh re-enables it one minute later through timerRunnable
 * on the shared handler. currentChannel must be bound by bindViewable or onChannelChanged before
 * the timer fires, because updateCurrentProgram reads it without a check. start saves a position
 * when the manifest reload point is reached, and onPlayerReady uses it once to seek back.
 */
package app.livechannel

import android.os.Handler
import android.util.Log
import com.bradatra.android.mamo.MamoApplication
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.api.model.ViewableInterface.Channel
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt.isBroadcastMissing
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.api.service.entitlement.model.EntitlementPinBody
import com.bradatra.api.service.preflight.model.PreFlightResponse
import pinstore.PinEntry
import app.extensions.SubscriptionExtensions.ActionAdapterG
import app.extensions.EntitlementExtensions
import app.extensions.logDebug
import app.extensions.logInfo
import app.playback.ChannelItem
import app.playback.MetadataEvent
import app.details.DetailsMapper
import app.details.PlaybackMetadata
import app.ui.binding.LocaleProvider
import config.getFeature
import app.playerutil.getPlayerPosition
import rx.schedulers.Schedulers
import broadcast.BroadcastLookup
import playback.ViewableType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timer.ProgressTimer
import pc.RxEventBus
import app.extensions.SubscriptionExtensions
import player.control.PlayerControl
import player2.PlayerCallbacks
import player2.PlayerProperties
import nielsen.NielsenSdkManager
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.ralnetix.ads.RalneTixAdsManager

class LiveChannelPresenter(
    properties: PlayerProperties,
    playerView: PlayerCallbacks,
    dataManager: DataManager,
    private val handler: Handler,
    database: LocalizedStringDatabase
) : BasePlayerPresenter(
    properties = properties,
    playerView = playerView,
    dataManager = dataManager,
    database = database
), KoinComponent {
    /**
     * Injected lazily through Koin. Its only use is in storePreFlightPin, where it sets the MMS
     * flag.
     */
    private val presenter: NielsenSdkManager by inject()
    /**
     * Only onOrientationChanged checks isInitialized. Every other reader would throw if no channel
     * had been bound yet.
     */
    private lateinit var currentChannel: ViewableInterface.Channel
    /**
     * Holds the zapping channel list, not broadcasts. It is kept so that onOrientationChanged can
     * hand the list to the view again.
     */
    private var broadcasts: List<Channel> = emptyList()
    /**
     * Gates the timer's calls to updateCurrentProgram. It is false while a guide fetch is in
     * flight and during the one-minute back-off after a failure.
     */
    private var canRefresh: Boolean = true
    /**
     * Ensures at most one timerRunnable is pending, so repeated failures do not stack delayed
     * posts.
     */
    private var timerScheduled: Boolean = false
    /**
     * Empty until the first broadcast is found. Comparing against it makes updateCurrentProgram
     * act only when the broadcast changes.
     */
    private var currentBroadcastId = ""
    /**
     * Reset by storePreFlightPin, so the first broadcast found afterwards skips the entitlement
     * check. Every later broadcast change runs subscribeEntitlement.
     */
    private var programStarted: Boolean = false
    /**
     * Set by the timeline listener in start and consumed by onPlayerReady once a seek window
     * exists.
     */
    private var savedSeekPosition: Long? = null

    /**
     * Ends the back-off that scheduleRefresh began.
     */
    private val timerRunnable = Runnable {
        canRefresh = true
        timerScheduled = false
    }

    private var progressTimer: ProgressTimer? = null
    private var entitlementSubscription: Subscription? = null


    /**
     * Buffering pauses program tracking; onPlaybackStarted builds a fresh timer afterwards.
     */
    override fun onBuffering() {
        progressTimer?.stop()
        progressTimer = null
    }

    override fun onOrientationChanged() {
        // The orientation can change before any channel has been bound.
        if (::currentChannel.isInitialized) {
            playerView.updateZappingChannels(broadcasts, currentChannel)
        }
    }


    override fun onPlaybackStarted() {
        canRefresh = true
        // The timer is created only once per session. onBuffering nulls it so that a later
        // onPlaybackStarted can start a new one.
        if (progressTimer == null) {
            progressTimer = ProgressTimer(handler) {
                if (canRefresh) {
                    updateCurrentProgram()
                }
            }
            progressTimer?.start(1L, 0L)
        }
    }

    override fun subscribe() {
        super.subscribe()
        loadViewable()
        // Channel picks posted on the event bus switch the channel. The subscription is registered
        // through addSubscription against this presenter.
        RxEventBus
            .instance
            .ofType(ChannelItem::class.java)
            .subscribe(ActionAdapterG {
                onChannelChanged((it as ChannelItem).channel)
            })
            .let { SubscriptionExtensions.addSubscription(it, this) }

    }

    override fun start(response: PreFlightResponse?, player: PlayerControl) {
        // Without a reloadManifest value no timeline listener is installed.
        response?.reloadManifest
            ?.let { seconds ->
                player.setTimelineChangedListener { _, reason ->
                    val position = getPlayerPosition(player)
                    // This shadows the outer value in milliseconds; for example, 1,000,000 s
                    // becomes 1,000,000,000 ms.
                    val seconds = seconds * 1000
                    // Defaults to 0 when there is no seek window, so only the playback position
                    // can then trigger recovery.
                    val startPosition = player.seekWindow?.windowStartPosition ?: 0L

                    // reloadManifest is the epoch second at which the manifest is to be reloaded;
                    // scaled by 1000 it compares with the window's live edge (epoch ms). Recovery
                    // runs once either the playback position or the live edge has reached it.
                    if (position >= seconds || startPosition >= seconds) {
                        // The position is saved here so that onPlayerReady can pull
                        // playback back once the player reports a seek window.
                        savedSeekPosition = getPlayerPosition(player)
                        playerView.onPlayerPrepared()
                        player.play()
                        retry(playbackState.playableId)
                    }

                    if (reason == 1) {
                        RalneTixAdsManager.INSTANCE.fetchAdsTracking()
                    }
                }
            }
    }

    /**
     * Serves as the success path of the entitlement check in subscribeEntitlement.
     */
    private fun hideOverlay() {
        playerView.onPlayerDestroyed()
    }

    /**
     * Viewables that are not channels are ignored. Zap channels are fetched only when
     * isBroadcastMissing holds for the channel.
     */
    override fun bindViewable(viewable: ViewableInterface) {
        val channel = viewable as? ViewableInterface.Channel
        if (channel != null) {
            currentChannel = channel
        }
        if (channel != null && isBroadcastMissing(channel)) {
            fetchZapChannels(channel)
        }
    }

    /**
     * If the rights are unavailable, the screen closes. Otherwise playback is retried, unless PiP
     * is supported or a cast session is connected, in which case onPipModeChanged runs.
     */
    override fun bindMetadata(metadata: PlaybackMetadata) {
        val rights = metadata.rights
        if (!rights.isAvailable()) {
            playerView.onBackPressed()
        } else if (!playerView.isPipSupported() &&
            !SharedPreferencesHelper.isCastConnected(MamoApplication.instance)
        ) {
            retry(metadata.playableId)
        } else {
            playerView.onPipModeChanged()
        }
    }

    override fun unsubscribe() {
        progressTimer?.stop()
        entitlementSubscription?.unsubscribe()
        handler.removeCallbacksAndMessages(timerRunnable)
        super.unsubscribe()
    }

    /**
     * Rebinds metadata through createMetadataAndBind; currentBroadcastId is left as it was.
     */
    fun onChannelChanged(nextChannel: Channel) {
        currentChannel = nextChannel
        createMetadataAndBind(nextChannel)
    }

    /**
     * Example: two failures within one minute post a single runnable, so updates resume one minute
     * after the first failure.
     */
    private fun scheduleRefresh() {
        canRefresh = false
        if (!timerScheduled) {
            handler.postDelayed(timerRunnable, TimeUnit.MINUTES.toMillis(1))
            timerScheduled = true
        }
    }


    /**
     * Converts the buffered position to seconds by integer division, so 90,500 ms becomes 90, and
     * looks up the broadcast airing then. If none matches, the guide for that time is fetched
     * instead. A null broadcasts list on the channel throws here.
     */
    private fun updateCurrentProgram() {
        if (playerView.bufferedPosition > 0) {
            val position = playerView.bufferedPosition / 1000
            BroadcastLookup.instance.findBroadcastAt(position, currentChannel.broadcasts!!.toMutableList())
                ?.let { broadcast ->
                    if (broadcast.id != currentBroadcastId) {
                        currentBroadcastId = broadcast.id
                        val programMetadata =
                            DetailsMapper.mapChannel(playerView.context, currentChannel, broadcast)
                                ?: DetailsMapper.mapChannelWithoutBroadcast(
                                    ViewableType.LIVE_CHANNEL,
                                    currentChannel
                                )
                        setMetadata(programMetadata)
                        if (programStarted) {
                            subscribeEntitlement(currentBroadcastId)
                        }
                        programStarted = true
                        logInfo("updateCurrentProgram: broadcast changed: ${broadcast.title}")
                    }
                } ?: fetchBroadcasts(currentChannel.playable.id, playerView.bufferedPosition)
        }
    }

    /**
     * A time of 0 skips the fetch and leaves canRefresh untouched.
     */
    private fun fetchBroadcasts(playableId: String, time: Long) {
        logInfo("fetchBroadcasts: trying to fetch broadcasts for timestamp: $time")
        if (time != 0L) {
            // Stops timer ticks from sending duplicate requests while this one runs.
            // onBroadcastsLoaded or the failure back-off restores it.
            canRefresh = false
            // The channel's broadcasts come from the programme guide of the day of that time.
            subscriptions.add(dataManager.metaDataService.getEpgData(
                playableId,
                null,
                LocaleProvider.formatTimestamp(time)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ connection ->
                    val viewable = connection.edges?.firstOrNull()?.node
                    if (viewable is ViewableInterface.Channel) {
                        onBroadcastsLoaded(viewable.broadcasts!!.toMutableList())
                    }
                }, {
                    onBroadcastsFailed()
                })
            )
        }
    }

    /**
     * Receives currentBroadcastId from updateCurrentProgram. Cancelling the previous check means
     * only the latest broadcast's result reaches hideOverlay or handleAuthFailure.
     */
    private fun subscribeEntitlement(playableId: String) {
        entitlementSubscription?.unsubscribe()
        entitlementSubscription = EntitlementExtensions
            .fetchEntitlement(dataManager.entitlementService, playerView.context.getFeature<CustomEntitlementFeature>(), playableId, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hideOverlay() },
                { handleAuthFailure(it as Throwable) }
            )
    }

    /**
     * If the loaded list covers the buffered position, it is merged in and updateCurrentProgram
     * runs again, now finding the broadcast. Otherwise the failure path applies.
     */
    private fun onBroadcastsLoaded(list: List<Broadcast>) {
        val program = BroadcastLookup.instance.findBroadcastAt(playerView.bufferedPosition / 1000, list)
        if (program != null) {
            canRefresh = true
            // The loaded broadcasts are added to the channel's list, where the next
            // updateCurrentProgram looks.
            currentChannel.broadcasts = currentChannel.broadcasts?.toMutableList()?.apply {
                addAll(list)
            }
            updateCurrentProgram()
        } else {
            onBroadcastsFailed()
        }
    }

    /**
     * Starts the one-minute back-off and shows channel metadata without a broadcast. MetadataEvent
     * is posted so listeners refresh.
     */
    private fun onBroadcastsFailed() {
        logDebug("failedToFetchBroadcasts")
        scheduleRefresh()
        val noBroadcastData =
            DetailsMapper.mapChannelWithoutBroadcast(ViewableType.LIVE_CHANNEL, currentChannel)
        setMetadata(noBroadcastData)
        RxEventBus.instance.post(MetadataEvent())
    }

    /**
     * With a collectionId, channels come from that collection and only Channel nodes are kept.
     * Without one, the general zap list is mapped directly and nulls are dropped later by
     * filterNotNull. Errors are only logged, and the previous list stays.
     */
    private fun fetchZapChannels(channel: Channel) {
        currentChannel = channel
        val zapChannels = properties.collectionId?.let { collectionId ->
            dataManager.metaDataService
                .getZapChannelsCollection(collectionId)
                .flatMapIterable {
                    it.edges
                }
                .filter {
                    it.node is Channel
                }
                .map {
                    it.node as Channel
                }.toList()
        } ?: dataManager.metaDataService
            .zapChannels
            .flatMapIterable {
                it.edges
            }
            .map {
                it.node
            }.toList()

        subscriptions.add(zapChannels
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                setBroadcastList(list.filterNotNull())
            }, {
                logDebug(it.message ?: "")
            })
        )
    }

    /**
     * The list is stored so that it can be replayed on orientation change.
     */
    private fun setBroadcastList(broadcastList: List<Channel>) {
        this.broadcasts = broadcastList
        playerView.updateZappingChannels(broadcastList, currentChannel)
    }

    /**
     * Runs only while a saved position exists. Example: saved 10,000, position now 12,500, window
     * end 9,000; diff is 2,500, so the player seeks back 2,500 ms from currentPosition. The saved
     * value is cleared only once a seek window exists, so a later ready call tries again.
     */
    override fun onPlayerReady(player: PlayerControl) {
        savedSeekPosition?.let { position ->
            val seekWindow = player.seekWindow
            seekWindow?.let {
                val diff = getPlayerPosition(player) - position
                if (diff > 0 && it.windowEndPosition < position) {
                    player.seekTo(player.currentPosition - diff)
                }
                savedSeekPosition = null
            }
        }
    }

    override fun storePreFlightPin(
        preFlightResponse: PreFlightResponse,
        body: EntitlementPinBody?,
        playableId: String
    ) {
        super.storePreFlightPin(preFlightResponse, body, playableId)
        // Makes the first broadcast found after this preflight skip the entitlement check.
        programStarted = false
        // The PIN itself is masked in the log.
        Log.d("Pincode","pin: ${if (body?.pinCode != null) "****" else null}  playableID: $playableId")
        if (body != null && body.pinCode != null) {
            // An existing entry for the playable is overwritten; otherwise a new PinEntry is
            // added.
            if(database.pinStore.hasPin(playableId)) {
                database.pinStore.savePin(body.pinCode, playableId)
            } else {
                database.pinStore.savePins(listOf(PinEntry(body.pinCode, playableId)))
            }
        }

        // When ad tracking supplies a URL, the player is torn down, the playlist is replaced with
        // that URL and the preflight is loaded again. The Nielsen MMS flag is set from the
        // metadata, defaulting to false and an empty code.
        RalneTixAdsManager.INSTANCE.initTracking(preFlightResponse, subscriptions) { url ->
            playerView.onPlayerDestroyed()
            preFlightResponse.apply {
                playerView.onPlayerDetached()
                playlist = url as String
                playerView.onPreFlightLoaded(preFlightResponse)
                with (presenter) {
                    setMmsEnabled(metadata?.isMms == true, metadata?.mmsOrigCode.orEmpty())
                }
            }
        }
    }

}
