/*
 * Hosts a single content player view and drives it through streaming, offline and pre-loaded
 * playback. Content arrives through playStream, playOffline or loadPlayable: each configures
 * binding.contentPlayer, and the first two then call setupPlayer to seek to a start position and
 * reveal the content. One listener sends every player state to handlePlaybackState, which manages
 * the progress bar, audio focus, Nielsen reporting and the ended poster. The position is saved
 * into playbackPosition and metadata on release and into instance state, and is read back when
 * playback is set up again. The host must implement PlaybackStateProvider, and the player is
 * released in onStop or onPause depending on SDK level.
 */
package com.bradatra.android.mamo.ui.player

import analytics.AnalyticsApp
import analytics.AnalyticsEvent
import analytics.AnalyticsMedia
import analytics.AnalyticsStream
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import audio.AudioFocusHelper
import pc.RxEventBus
import app.extensions.SubscriptionExtensions
import com.bradatra.android.mamo.api.model.Mux
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.api.service.preflight.model.PreFlightResponse
import app.extensions2.FragmentExtensionsKt
import app.extensions.logInfo
import app.extensions2.LogExtensionsKt
import app.ui.binding.ConfigProvider
import player2.PlaybackStateProvider
import player.control.PlayerControl
import app.databinding.PlayerBinding
import app.details.PlaybackMetadata
import display.Orientation
import app.playback.MetadataEvent
import app.playback.PlayerOptions
import app.extensions.loadImageWithOptions
import app.extensions.setVisibleOrGone
import app.ralnetix.ads.RalneTixAdsManager
import app.player2.PlayerUiHandle
import monitoring.monitorPlayer
import network.NetworkChecker
import network.PlayerPreferenceRequest
import nielsen.ContentInfo
import nielsen.NielsenSdkManager
import app.offline.OfflineMedia
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import res.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import analytics.tracking.PlayerControlTracker
import player.extensions.getProgramUuid
import playback.ViewableType
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Open so subclasses can override the hooks that do nothing here, such as onPlayableAvailable,
 * onPlaybackEnded and contentPlayer.
 */
open class PlayerFragment : Fragment(), KoinComponent {
    companion object {
        /**
         * Takes no arguments; all content reaches the instance later through playStream,
         * playOffline or loadPlayable.
         */
        fun create(): PlayerFragment {
            return PlayerFragment()
        }
    }

    private val nielsenManager: NielsenSdkManager by inject()
    /**
     * True when the last state handled was STATE_BUFFERING; used at the end of handlePlaybackState
     * to detect that buffering has just ended.
     */
    private var buffering: Boolean = false
    /**
     * Set on the first buffering with no connection, so Nielsen is stopped once per outage; a
     * handled STATE_READY while playing clears it.
     */
    private var networkWarningShown: Boolean = false
    /**
     * Updated only by the PlayerPreferenceRequest observer; it stays false until that reports
     * true, so streamed content reaching READY is paused until then.
     */
    private var playerAvailable: Boolean = false
    /**
     * Position in milliseconds, used as a fallback start point; filled from saved instance state
     * or by releasePlayer.
     */
    private var playbackPosition: Long = 0
    @Suppress("DEPRECATION")
    private val audioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Last volume seen by updateAudioFocus; -1 means none yet, and since mute and unmute need 0 or
     * a positive value on both sides, -1 triggers neither.
     */
    private var audioState = -1
    private var previousState: Int? = null
    private var playableId: String? = null
    /**
     * Id already reported to Nielsen on STATE_READY, so onContentResumed fires once per playable
     * id and not on every resume.
     */
    private var loadedPlayableId: String? = null
    private var preFlightResponse: PreFlightResponse? = null
    private var playerController: PlayerUiHandle? = null
    private var audioFocusHelper: AudioFocusHelper? = null
    /**
     * Held as one lambda instance so removeListener in playOffline and playStream finds the same
     * reference that addListener registered.
     */
    private val playbackStateListener: (Int) -> Unit = { playbackState -> handlePlaybackState(playbackState) }

    /**
     * Assigned by setupPlayer or loadPlayable; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metadata: PlaybackMetadata
    private lateinit var binding: PlayerBinding
    /**
     * Assigned in onAttach from the host activity.
     */
    private lateinit var playerContainer: PlaybackStateProvider

    override fun onStop() {
        // Above SDK M the player is released here; onPause handles M and below, so exactly one of
        // the two releases per stop.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
            Log.d("NielsenSdkManager", "player release onStop ")
        }

        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PlayerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_player,
            container,
            false
        )
        // Stores the binding so the rest of the class can reach it through this.binding.
        setBinding(binding)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the position written by onSaveInstanceState; the default of 0 applies when the
        // key is absent.
        savedInstanceState?.getLong("extra.playback.position", 0L)?.let {
            playbackPosition = it
            logInfo("+++ lastPlaybackPosition $playbackPosition")
        }
        val preferenceRequest = PlayerPreferenceRequest(requireContext())
        // Tied to the view lifecycle, so availability callbacks stop once the view is destroyed.
        preferenceRequest.observe(viewLifecycleOwner) { onPlayerAvailabilityChanged(it) }
    }

    /**
     * Reads the live player position only while the fragment is active and the player is seekable;
     * otherwise returns the last stored playbackPosition.
     */
    open fun getCurrentPosition2(): Long {
        return if (FragmentExtensionsKt.isActive(this) && isContentReady()) binding.contentPlayer.currentPosition else playbackPosition
    }

    fun getPlaybackPosition(): Long {
        // Live content yields 0, so it starts again at the live edge; all other content reports its
        // real position, which is what releasePlayer and onSaveInstanceState store.
        return if (contentPlayer.isLive) 0 else contentPlayer.currentPosition
    }

    fun setupPlayer(
        initialPlayback: Boolean,
        useOnlinePlayer: Boolean,
        useOfflinePlayer: Boolean
    ) {
        // Pulls the current state from the host on each call, so metadata always reflects the
        // latest host state here.
        metadata = playerContainer.getPlaybackState()
        binding.playerOverlay.attachPlayer(binding.contentPlayer, metadata)
        audioFocusHelper = AudioFocusHelper(
            audioManager,
            requireContext().applicationContext
        ) {
            updateAudioFocus(it)
        }

        // This allows to use the startTime from the metadata to start where we left off (meaning seek to the specific point in time).
        val playbackStartPosition = when {
            useOnlinePlayer -> metadata.playbackPosition
                ?.getStartTime()
                ?.toLong()
                ?.let { TimeUnit.SECONDS.toMillis(it) } ?: playbackPosition
            useOfflinePlayer -> 0L
            else -> playbackPosition
        }
        // Only a positive start seeks. For example, an online startTime of 90 seconds becomes
        // 90000 ms, a null startTime falls back to playbackPosition, and offline playback always
        // starts at 0 and never seeks.
        if (playbackStartPosition > 0) {
            binding.contentPlayer.seekTo(playbackStartPosition)
        }
        if (initialPlayback) {
            // When the app name starts with "sappa", streamed content is not shown here;
            // showContent then runs only after loadAvailabilityStartTime returns or fails.
            if (useOfflinePlayer || !getString(R.string.app_name).startsWith("sappa", ignoreCase = true)) {
                showContent()
            }
            // Runs for every initial playback; it does nothing when there is no preflight response
            // or playlist.
            loadAvailabilityStartTime()
        }
    }

    open fun getTrackLabel(rendererId: Int): String {
        // Returns the language of the media period built for the renderer's tracks, or an empty
        // string when there is none.
        return binding.contentPlayer.createMediaPeriod(
            rendererId,
            binding.contentPlayer.getTracks(rendererId)
        )?.language ?: ""
    }

    fun getPlayableId() = playableId

    fun getAudioFocusHelper(): AudioFocusHelper? {
        return audioFocusHelper
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun loadAvailabilityStartTime() {
        // Fetches the manifest at the playlist URL on the io scheduler and delivers it on the main
        // thread. Each error passes through debounce(100 ms) before it triggers a resubscribe, and
        // take(4) caps the retries. Both the success path and the error path end in showContent.
        preFlightResponse?.playlist
            ?.let { url ->
                contentPlayer.observeUrl(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen { observable ->
                        observable
                            .take(4)
                            .debounce(
                                100,
                                TimeUnit.MILLISECONDS
                            )
                    }
                    // After the fourth retry the stream ends empty; single() turns that into an
                    // error, so the content is still shown.
                    .single()
                    .subscribe(
                        {
                            // Sets the start time on the shared ads manager before indexing the
                            // periods.
                            RalneTixAdsManager.INSTANCE.programStartTime = it.availabilityStartTimeMs
                            RalneTixAdsManager.INSTANCE.indexPeriods(it)
                            Log.d(
                                "RalneTix",
                                "availabilityStartTime ${RalneTixAdsManager.INSTANCE.programStartTime}"
                            )

                            showContent()
                        },
                        {
                            Log.d("RalneTix", "could not get availabilityStartTime")
                            it.printStackTrace()
                            showContent()
                        }
                    )
            }
    }

    /**
     * Needs metadata to be initialized and the fragment to be attached, because it calls
     * requireContext.
     */
    fun buildAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent().apply {
            media = AnalyticsMedia().apply {
                contentId = metadata.playableId
                title = metadata.source?.channel?.title ?: metadata.title
                live = metadata.type == ViewableType.LIVE_CHANNEL
                // LIVE_CHANNEL maps to "live", BROADCAST to "catchup", and every other type to
                // "vod".
                type = when (metadata.type) {
                    ViewableType.LIVE_CHANNEL -> "live"
                    ViewableType.BROADCAST -> "catchup"
                    else -> "vod"
                }
                // Lowercases with Locale.ENGLISH so the value does not depend on the device
                // locale; startTimeBucket stays unset when the extra is missing.
                activity?.intent?.getStringExtra("extra.viewable.type")?.lowercase(Locale.ENGLISH)?.let {
                    startTimeBucket = it
                }
                streamUrl = preFlightResponse?.playlist
                cdnName = "cloudfront"
            }
            app = AnalyticsApp().apply {
                id = "Media3"
                version = "1.2.1"
                isInternal = true
                // Falls back to the app name when the config has no partner.
                channel = ConfigProvider.getConfig(requireContext()).partner ?: requireContext().getString(R.string.app_name)
            }
            stream = AnalyticsStream().apply {
                nielsenChannelName = if (metadata.type != ViewableType.LIVE_CHANNEL || metadata.type != ViewableType.BROADCAST) {
                    val videoId = metadata.playableId
                    // The channel name is the part of the playable id before the first comma. For
                    // example, "abc,123" gives "abc", and an id with no comma gives null.
                    val index = videoId?.indexOf(",") ?: -1
                    if (videoId != null && index != -1) {
                        metadata.playableId?.substring(0, index)
                    } else {
                        null
                    }
                } else null

                // drm is only touched when a license exists: it becomes "widevine" when the
                // license string contains that word and null otherwise.
                preFlightResponse?.license?.let { license ->
                    drm = if (license.contains("widevine")) {
                        "widevine"
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Open so a subclass can supply a different PlayerControl; here it is the view from the
     * binding.
     */
    open val contentPlayer: PlayerControl
        get() {
            return binding.contentPlayer
        }

    fun getToolbar(): Toolbar? {
        // Returns null before the view is created or after it is destroyed.
        return view?.findViewById(R.id.playerControllerToolbar)
    }

    fun getBinding(): PlayerBinding {
        return binding
    }

    /**
     * The two branches differ only in the first flag, which is true just for LIVE_CHANNEL. The
     * last value is end minus start, with missing values treated as 0, as a string; for example,
     * start 1000 and end 4000 give "3000".
     */
    fun toPlayerMetadata(metadata: PlaybackMetadata): ContentInfo {
        return if (metadata.type == ViewableType.LIVE_CHANNEL) {
            ContentInfo(
                true,
                metadata.source?.channel?.title,
                metadata.title,
                metadata.playableId,
                (LogExtensionsKt.orZero(metadata.schedule.end) - LogExtensionsKt.orZero(metadata.schedule.start)).toString()
            )
        } else {
            ContentInfo(
                false,
                metadata.source?.channel?.title,
                metadata.title,
                metadata.playableId,
                (LogExtensionsKt.orZero(metadata.schedule.end) - LogExtensionsKt.orZero(metadata.schedule.start)).toString()
            )
        }
    }

    /**
     * Protected content is enabled when drmType is non-zero. playableId and preFlightResponse are
     * not set here, so they keep the values from any earlier stream.
     */
    fun playOffline(offlineMedia: OfflineMedia, initialPlayback: Boolean) {
        binding.contentPlayer.apply {
            setCertificate(SharedPreferencesHelper.getDrmSecurityLevel(context))
            setProtectedContent(offlineMedia.drmType != 0)
            setupForOffline(offlineMedia)
            // The one listener is taken off before it is added, so handlePlaybackState runs once
            // per state however often content is played.
            removeListener(playbackStateListener)
            addListener(playbackStateListener)
        }
        setupPlayer(initialPlayback, false, true)
    }

    /**
     * The id and preflight are stored before setupPlayer runs, so loadAvailabilityStartTime inside
     * it can see the playlist.
     */
    open fun playStream(playableId: String, preflight: PreFlightResponse, initialPlayback: Boolean) {
        this.playableId = playableId
        this.preFlightResponse = preflight
        binding.contentPlayer.apply {
            setCertificate(SharedPreferencesHelper.getDrmSecurityLevel(context))
            setProtectedContent(SharedPreferencesHelper.isEnhancedDrm(context))
            setupForStreaming(playableId, preflight)
            removeListener(playbackStateListener)
            addListener(playbackStateListener)
        }
        setupPlayer(initialPlayback, true, false)
        // Replaces the helper that setupPlayer created a moment earlier; later calls and lifecycle
        // stops use this one.
        audioFocusHelper = AudioFocusHelper(
            audioManager,
            requireContext().applicationContext
        ) {
            updateAudioFocus(
                it
            )
        }

        val config = ConfigProvider.getCachedFeatures(
            requireContext()
        )
        // Cached features are checked first and the full config second; monitoring is attached
        // only when a mux id exists.
        val mux: Mux? = config?.mux
            ?: ConfigProvider.getConfig(
                requireContext()
            ).features.mux
        mux?.id?.let {
            playerController = contentPlayer.player.monitorPlayer(
                requireContext(),
                it, buildAnalyticsEvent(), binding.contentPlayer
            )
        }

        // Runs only when a monitoring controller exists, which may be one left from an earlier
        // stream.
        playerController?.enableDebug(true, false)
    }

    open fun isContentReady(): Boolean {
        // Seekability is used throughout the class as the signal that content is ready.
        return binding.contentPlayer.isSeekable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other context fails at once, so playerContainer is always set after a
        // successful attach.
        if (context is PlaybackStateProvider) {
            this.playerContainer = context
        } else {
            throw IllegalStateException("Must have a " + PlaybackStateProvider::class.java.simpleName + " as parent")
        }
    }

    open fun onInterruption() {
        // Does nothing unless content is playing; Nielsen is stopped before the pause.
        if (binding.contentPlayer.isPlaying) {
            nielsenManager.stopOrEnd("interruptionOfStream from outside", true)
            binding.contentPlayer.pause()
        }
    }

    open fun onPlayableAvailable(playableId: String, callback: (() -> Unit)?) {
        // do nothing
    }

    /**
     * Loads a new asset into the player without calling setupPlayer or touching the listener; no
     * asset is loaded when metadata has no playableId. The progress bar is hidden at the end in
     * every case.
     */
    open fun loadPlayable(preFlight: PreFlightResponse, metadata: PlaybackMetadata, loadAvailabletTime: Boolean) {
        this.playableId = metadata.playableId
        this.metadata = metadata
        playableId?.let {
            binding.contentPlayer.loadAsset(it, preFlight, false)
        }
        binding.playerOverlay.setMetadata(metadata)
        if (loadAvailabletTime) {
            loadAvailabilityStartTime()
        }
        setBufferingVisible(false)
    }

    open fun resumePlayback() {
        // Resumes only when the player is seekable and paused: Nielsen is told first, then retry
        // restarts playback.
        if (binding.contentPlayer.isSeekable && !binding.contentPlayer.isPlaying) {
            nielsenManager.onContentResumed(null, true)
            binding.contentPlayer.retry()
        } else {
            Log.d(tag, "player is not initialized or is already playing")
        }
    }

    /**
     * Reveals the player and overlay views and always hides the loading indicator; retry and the
     * Nielsen report happen only when the player is already seekable.
     */
    open fun showContent() {
        binding.contentPlayer.visibility = View.VISIBLE
        binding.overlayContainer.visibility = View.VISIBLE
        if (binding.contentPlayer.isSeekable) {
            binding.contentPlayer.retry()
            nielsenManager.onContentResumed(toPlayerMetadata(metadata), false)
        }

        setLoadingVisible(false)
    }

    fun updateOverlay(offset: Boolean) {
        // Called with the isEnabled value of PlayerOptions bus events; once content is ready, the
        // progress bar shows only when offset is false and the schedule has not ended.
        if (isContentReady()) {
            setBufferingVisible((!offset && !metadata.schedule.hasEnded))
        }
    }

    open fun resetOverlay() {
        binding
            .playerOverlay
            .rebindLayout()
    }

    /**
     * Called from onStop or onPause and on STATE_ENDED. While the player is seekable, the position
     * is saved before reset clears the player. The metadata start time is stored in whole seconds,
     * so 125400 ms becomes 125 s, and setupPlayer later reads it back for online playback as
     * 125000 ms.
     */
    open fun releasePlayer() {
        logInfo("releasePlayer")
        setLoadingVisible(false)
        playerController?.release()
        if (binding.contentPlayer.isSeekable) {
            nielsenManager.stopOrEnd("from release player", false)
            playbackPosition = getPlaybackPosition()
            metadata.playbackPosition?.let {
                it.setStartTime(TimeUnit.MILLISECONDS.toSeconds(playbackPosition).toInt())
            }
            binding.contentPlayer.reset()
        }
    }

    open fun onPlaybackEnded() {
        //do nothing
    }

    /**
     * Reports a mute when the volume goes from positive to 0 and an unmute when it goes from 0 to
     * positive; for example, 5 then 0 calls onMute, and 0 then 3 calls onUnmute.
     */
    private fun updateAudioFocus(audioState: Int) {
        if (this.audioState > 0 && audioState == 0) {
            PlayerControlTracker.INSTANCE.onMute(contentPlayer.getProgramUuid())
        } else if (this.audioState == 0 && audioState > 0)
            PlayerControlTracker.INSTANCE.onUnmute(contentPlayer.getProgramUuid())
        this.audioState = audioState
    }

    fun setBinding(binding: PlayerBinding) {
        this.binding = binding
    }

    fun setPlayableId(playableId: String?) {
        this.playableId = playableId
    }

    fun setAudioFocusHelper(helper: AudioFocusHelper?) {
        this.audioFocusHelper = helper
    }

    /**
     * Drives the same progressBar as setBufferingVisible, so whichever of the two is called last
     * decides its visibility.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.progressBar
            .setVisibleOrGone(visible)
    }

    fun setBufferingVisible(visible: Boolean) {
        binding.progressBar
            .setVisibleOrGone(visible)
    }


    override fun onPause() {
        // Releases here only on SDK M and below. It always removes the bus subscriptions added in
        // onStart and stops the audio focus helper.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
            Log.d("NielsenSdkManager", "player release onPause ")
        }
        SubscriptionExtensions.unsubscribeAll(this)
        audioFocusHelper?.stop()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // Registered against this fragment and removed in onPause, so repeated start and pause
        // cycles do not stack subscriptions.
        RxEventBus.instance.events()
            .ofType(PlayerOptions::class.java)
            .subscribe {
                updateOverlay(it.isEnabled)
            }
            .let { SubscriptionExtensions.addSubscription(it, this) }

        RxEventBus.instance.events()
            .ofType(MetadataEvent::class.java)
            .subscribe {
                binding.playerOverlay.setMetadata(playerContainer.getPlaybackState())
            }
            .let { SubscriptionExtensions.addSubscription(it, this) }

        // Loading is shown on every start and hidden again at once only if the player is already
        // seekable and playing; otherwise showContent or a READY state hides it.
        setLoadingVisible(true)

        if (contentPlayer.isSeekable && contentPlayer.isPlaying) {
            setLoadingVisible(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Live channels store no position; other content is saved only once it can be seeked.
        if (isContentReady() && metadata.type != ViewableType.LIVE_CHANNEL) {
            outState.putLong("extra.playback.position", getPlaybackPosition())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        playerController?.onOrientationChanged(Orientation.LANDSCAPE)
    }

    private fun onPlayerAvailabilityChanged(playerAvailability: Boolean?) {
        // A null value is ignored. False stops Nielsen and pauses the player if it is seekable;
        // true only sets the flag.
        playerAvailability?.let {
            if (it) {
                playerAvailable = true
            } else {
                nielsenManager.stopOrEnd("buffering with no network", true)
                playerAvailable = false
                if (contentPlayer.isSeekable) {
                    contentPlayer.pause()
                }
            }
        }
    }

    private fun handlePlaybackState(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // Only the first buffering without a connection reports to Nielsen, with true for
                // live channels and false for other content.
                if (!networkWarningShown) {
                    if (!NetworkChecker.isConnected(requireContext())) {
                        networkWarningShown = true
                        if (metadata.type == ViewableType.LIVE_CHANNEL) {
                            nielsenManager
                                .stopOrEnd("buffering with no network", true)
                        } else {
                            nielsenManager
                                .stopOrEnd("buffering with no network", false)
                        }
                    }
                }
            }
            Player.STATE_READY -> {
                // In the first branch, streamed content is available and playing. In the second,
                // streamed content is unavailable, so the progress bar is shown and the player
                // paused. The third repeats the first branch's work for any other playing content;
                // streamed content that is available but not playing does nothing.
                if (metadata.isStreaming && playerAvailable && binding.contentPlayer.isPlaying) {
                    if (previousState == null || playbackState != previousState) {
                        setBufferingVisible(false)
                        // Seeds audioState with the current volume, or 0 without a helper, before
                        // the helper starts, so the next updateAudioFocus compares against a real
                        // value.
                        audioState = audioFocusHelper?.currentVolume() ?: 0
                        audioFocusHelper?.start()
                        if (loadedPlayableId != playableId) {
                            nielsenManager.onContentResumed(toPlayerMetadata(metadata), false)
                            Log.d("NielsenSdkManager", "nielsenSdkManager play BradatraPlayer.STATE_READY")
                            loadedPlayableId = playableId
                        }
                        networkWarningShown = false
                    }
                } else if (metadata.isStreaming && !playerAvailable) {
                    setBufferingVisible(true)
                    contentPlayer.pause()
                } else if (binding.contentPlayer.isPlaying) {
                    if (previousState == null || playbackState != previousState) {
                        setBufferingVisible(false)
                        audioState = audioFocusHelper?.currentVolume() ?: 0
                        audioFocusHelper?.start()
                        if (loadedPlayableId != playableId) {
                            nielsenManager.onContentResumed(toPlayerMetadata(metadata), false)
                            Log.d("NielsenSdkManager", "nielsenSdkManager play BradatraPlayer.STATE_READY")
                            loadedPlayableId = playableId

                        }
                        networkWarningShown = false
                    }
                }
            }
            // Ending releases the player, which saves the position, and stops audio focus.
            Player.STATE_ENDED -> {
                if (previousState == null || playbackState != previousState) {
                    releasePlayer()
                    audioFocusHelper?.stop()
                }
            }
            else -> {
                //do nothing
            }
        }

        // The poster image with the metadata image replaces the player only in the ended state and
        // is hidden for every other state.
        val endedImage: ImageView = binding.posterImage
        if (playbackState == Player.STATE_ENDED) {
            endedImage.setVisibleOrGone(true)
            endedImage.loadImageWithOptions(metadata.imageUrl, false)
        } else {
            endedImage.setVisibleOrGone(false)
        }
        // HACK
        if (buffering && playbackState != Player.STATE_BUFFERING && binding.playerOverlay.startSeeking) {
            binding.playerOverlay.startSeeking = false
        }
        // Updated last so the next call sees the state handled now.
        buffering = playbackState == Player.STATE_BUFFERING
    }
}
