/*
 * Plays ads in a second video view stacked over the content player, and decides when content takes
 * over again. A new playable from onPlayableAvailable, or playStream or loadPlayable with ads,
 * leads to fetchAds. Its response is trimmed for the content type in handleAdsResponse. An
 * advertising ID is then read on an IO thread, and an AdsPresenterImpl is built from the ads
 * player, this fragment and that response. startPrerollOrPlay either hands a preroll to the
 * presenter or shows content, while setDataSource and showContent swap the ads container in and
 * out.
 */
package ads.overlay

import app.ads.Ad2
import adspresenter.AdsPresenterImpl
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.details.PlaybackMetadata
import app.di.AppStrings
import app.extensions.requireStrictContext
import app.extensions.setVisibleOrGone
import app.extensions2.FragmentExtensionsKt.isActive
import app.extensions2.LogExtensionsKt.logInfo
import app.localization.getFragmentString
import app.localization.getLocalizedString
import app.misc.StringIds
import app.ui.util.AppContextKt.isLandscape
import app.ui.util.AppContextKt.openWebActivity
import audio.AudioFocusHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.bradatra.android.ads.player.AdsVideoPlayer
import com.bradatra.android.mamo.ui.player.PlayerFragment
import com.bradatra.api.base.request.ApiRequest
import com.bradatra.api.base.request.ApiRequestException
import com.bradatra.api.service.ads.model.AdsResponse
import com.bradatra.api.service.preflight.model.PreFlightResponse
import device.AdsConfig
import pc.RxEventBus
import app.services.ServiceLocator
import player.AdsEventListener
import player.PlaybackController
import player.PlayerEventListener
import player.VideoPlayer
import player2.AdsInfoEvent
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import vast.AdRequestInfo
import playback.ViewableType

/**
 * Runs ads and content in one fragment: the base class owns the content player and overlay, and
 * this subclass adds the ads player, the ad request, and the overlay and playback callbacks the
 * ads side calls.
 */
class AdsPlayerFragment : PlayerFragment(), PlaybackController, AdOverlayView {
    companion object {
        fun newInstance() = AdsPlayerFragment()
    }

    private lateinit var adsVideoPlayer: AdsVideoPlayer

    private var adsRequest: ApiRequest<AdsResponse>? = null

    private var adsResponse: AdsResponse? = null

    /**
     * Stays null until setupAdsPresenter runs, so every call through it is skipped until an ads
     * response and advertising ID lookup have finished.
     */
    private var adsPresenter: AdsEventListener? = null

    /**
     * Set by addListener; receives the skip, link, volume and release signals from this fragment.
     */
    private var adsCallback: PlayerEventListener? = null

    private var adsController: AdOverlayPresenter? = null

    /**
     * Holds the advertising ID lookup so onStop can drop its result before it reaches a stopped
     * fragment.
     */
    private var subscription: Subscription? = null

    /**
     * Content start callback from onPlayableAvailable, used by showContent when the base class
     * reports content as not ready.
     */
    private var playContentAction: (() -> Unit)? = null

    /**
     * Kept as one stored instance because playStream removes and re-adds it; a fresh lambda each
     * time would never match in removeListener.
     */
    private val stateChangeListener: (Int) -> Unit = { state -> handleStateChangeStatic(state) }

    /**
     * Lazy so the context is only required on first use, after the fragment is attached, not at
     * construction.
     */
    private val audioManagerLazy = lazy {
        requireStrictContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val audioManager get() = audioManagerLazy.value

    /**
     * Last volume seen; -1 until a first reading, so the first updateAudioFocus call cannot count
     * as a change to or from silence.
     */
    private var volumeLevel = -1

    private val adsListener = object : VideoPlayer.PlaybackListener {
        override fun onPrepared() {
            logInfo(this, "Adsplayer onResume")
        }

        override fun onPlaybackStarted() {
            logInfo(this, "Adsplayer onPause")
        }

        override fun onPlaybackStopped() {
            logInfo(this, "Adsplayer onPlay")

            setLoadingVisible(false)

            // Takes the current volume as the baseline for later mute and unmute detection, or 0
            // when there is no helper.
            volumeLevel = getAudioFocusHelper()?.currentVolume() ?: 0

            getAudioFocusHelper()?.start()
        }

        override fun onCompleted() {
            logInfo(this, "Adsplayer onCompleted")

            getAudioFocusHelper()?.stop()
        }

        override fun onError(code: Int) {
            logInfo(this, "Adsplayer onError: $code")

            getAudioFocusHelper()?.stop()
        }
    }

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)

        // Content is hidden until showContent, and its surface is taken out of the media overlay
        // layer so the ads surface can sit above it.
        getBinding().contentPlayer.visibility = View.GONE
        getBinding().contentPlayer.surfaceView.setZOrderMediaOverlay(false)

        // Full-size, centred ads view whose surface is placed in the media overlay layer, above
        // the content surface; it is only attached to the view tree by showAdsContainer.
        adsVideoPlayer = AdsVideoPlayer(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            setZOrderMediaOverlay(true)

            setPlaybackListener(adsListener)
        }
    }

    override fun onPlayableAvailable(playableId: String, playContent: (() -> Unit)?) {
        setPlayableId(playableId)

        playContentAction = playContent

        setAudioFocusHelper(AudioFocusHelper(
            audioManager,
            requireStrictContext().applicationContext,
            ::onVolumeChangedStatic
        ))

        fetchAds()
    }

    override fun playStream(playableId: String, preFlightResponse: PreFlightResponse, withAds: Boolean) {
        // Passes false so the base class does no ad handling of its own; this class fetches ads
        // itself below, using the preflight headers.
        super.playStream(playableId, preFlightResponse, false)

        // A new helper is made on each call, bound to onVolumeChangedStatic, so volume changes
        // reach updateAudioFocus.
        setAudioFocusHelper(AudioFocusHelper(
            audioManager,
            requireStrictContext().applicationContext,
            ::onVolumeChangedStatic
        ))

        // The one listener is taken off before it is added, as in the base class, so it runs once
        // per state however often content is played.
        getBinding().contentPlayer.removeListener(stateChangeListener)
        getBinding().contentPlayer.addListener(stateChangeListener)

        if (withAds) {
            fetchAds(preFlightResponse)
        }
    }

    override fun loadPlayable(preFlight: PreFlightResponse, request: PlaybackMetadata, withAds: Boolean) {
        // As in playStream, base ad handling is turned off; onInterruption then pauses any ad
        // still running before a new ad request starts.
        super.loadPlayable(preFlight, request, false)

        onInterruption()

        if (withAds) {
            fetchAds(preFlight)
        }
    }

    /**
     * Maps the content player's state codes to presenter events; other codes are ignored. For 3
     * the result depends on whether content is playing at that moment. For 4 the presenter is only
     * told when the response has a postroll.
     */
    private fun handlePlaybackState(playbackState: Int) {
        when (playbackState) {
            3 ->
                if (getBinding().contentPlayer.isPlaying) {
                    adsPresenter?.onAdStarted()
                } else {
                    adsPresenter?.onAdSkipped()
                }
            4 -> {
                if (!adsResponse?.postroll.isNullOrEmpty()) {
                    adsPresenter?.onAdFailed()
                }
            }
            else -> Unit
        }
    }

    override fun onInterruption() {
        if (adsVideoPlayer.isPlaying) {
            adsVideoPlayer.pause()
        }

        super.onInterruption()
    }

    /**
     * Ends ad mode: a still-playing ad is reported as completed, the ads container is removed and
     * the content overlay returns. Playback resumes through the base class when content is ready,
     * otherwise through playContentAction, which does nothing if it is null.
     */
    override fun showContent() {
        logInfo(this, "playContent")

        if (adsVideoPlayer.isPlaying) {
            adsPresenter?.onAdCompleted()
        }

        hideAdsContainer()
        getBinding().playerOverlay.visibility = View.VISIBLE

        if (isContentReady()) {
            super.showContent()
        } else {
            playContentAction?.invoke()
        }
    }

    override fun release() {
        logInfo(this, "adPlaybackFinished")

        // Skipped once the fragment is no longer active, so no views are touched after teardown.
        if (isActive(this)) {
            showContent()
        }
    }

    override fun loadAd(ad: Ad2) {
        val overlay = getBinding().adsOverlay
        // Looks the icon up by name at runtime; getIdentifier returns 0 when the app has no such
        // resource.
        val identifier = resources.getIdentifier("ic_ads", "mipmap", requireStrictContext().packageName)
        // The ads icon is only shown when the app provides one
        val hasAdsIcon = identifier != 0
        if (hasAdsIcon) {
            getBinding().adsOverlay.firstImage.setImageResource(identifier)
        }
        overlay.firstImage.setVisibleOrGone(hasAdsIcon)
        overlay.skipButton.setVisibleOrGone(false)
        overlay.closeImage.setOnClickListener(::showAdsInfoDialog)

        overlay.actionButton.apply {
            text = ad.title ?: context.getLocalizedString(StringIds.ads_link_no_title)
            setOnClickListener { onAdLinkClicked(ad, it) }
        }

        // Shows the ad's place in its break, e.g. index 2 of total 3 gives "2/3"; with no position
        // the text is cleared.
        overlay.secondaryText.text = ad.position?.let { "${it.index}/${it.total}" }

        // Resets the ad progress bar so that each hideOverlay call, which adds 1, advances it by
        // one unit of ad.duration.
        overlay.secondProgress.apply {
            progress = 0
            max = ad.duration.toInt()
        }
    }

    override fun setControlsVisible(isVisible: Boolean) {
        getBinding().adsOverlay.firstProgress.setVisibleOrGone(isVisible)
    }

    override fun resetOverlay() {
        super.resetOverlay()

        if (adsVideoPlayer.isPlaying) {
            // Only applied while an ad plays, so the controller is not resized when content is
            // showing.
            adsController?.setFullscreen(isLandscape(requireStrictContext()))
        }
    }

    override fun releasePlayer() {
        // The listener is told first, then the ad presenter and request are released, and only
        // then does the base class release its player.
        adsCallback?.onPlay()

        releaseAds()

        super.releasePlayer()
    }

    override fun setToggleIcon(resId: Int) {
        getBinding().adsOverlay.closeImage.setImageResource(resId)
    }

    override fun showEndState() {
        getBinding().adsOverlay.skipButton.apply {
            isEnabled = true
            clearLabel()
        }
    }

    override fun hideControls() {
        getBinding().adsOverlay.skipButton.setVisibleOrGone(false)
    }

    override fun hideOverlay() {
        getBinding().adsOverlay.secondProgress.apply {
            // Increments rather than sets, so progress depends on how often this is called since
            // loadAd reset it to 0.
            progress += 1
        }
    }

    /**
     * Reports only transitions to or from silence: with volumeLevel 5, a level of 0 calls
     * onPlayingChanged(true); with volumeLevel 0, a level of 3 calls onPlayingChanged(false); 5 to
     * 3 calls nothing.
     */
    private fun updateAudioFocus(level: Int) {
        adsCallback?.let {
            if (volumeLevel > 0 && level == 0) {
                it.onPlayingChanged(true)
            } else if (volumeLevel == 0 && level > 0) {
                it.onPlayingChanged(false)
            }
        }

        volumeLevel = level
    }

    override fun onStop() {
        subscription?.unsubscribe()

        adsController?.stopTimers()

        super.onStop()
    }

    /**
     * One listener at a time: each call replaces adsCallback and builds a new AdOverlayPresenter,
     * which becomes the ads player's playback listener.
     */
    override fun addListener(listener: PlayerEventListener) {
        adsCallback = listener

        adsController = AdOverlayPresenter(this, listener).also {
            adsVideoPlayer.setPlaybackListener(it)
        }
    }

    /**
     * Starts one ad: content is paused, a loader shown, and the ads container attached before the
     * ad's URL is loaded and started.
     */
    override fun setDataSource(url: String, ad: Ad2) {
        logInfo(this, "playAd")

        if (getBinding().contentPlayer.isPlaying) {
            getBinding().contentPlayer.pause()
        }

        setLoadingVisible(true)
        showAdsContainer()

        // INVISIBLE rather than GONE keeps the content overlay's layout space while the ad plays.
        getBinding().playerOverlay.visibility = View.INVISIBLE

        adsController?.showAd(ad)

        adsVideoPlayer.apply {
            // Passing null takes away the default media controls, leaving the ads overlay as the
            // only control layer.
            setMediaController(null)

            setVideoPath(url)

            startPlayback()
        }
    }

    private fun showAdsContainer() {
        // A count of 1 means only the overlay child is present; adding at index 0 puts the video
        // under it, and the check keeps repeated calls from adding it twice.
        if (getBinding().overlayContainer.childCount == 1) {
            getBinding().overlayContainer.addView(adsVideoPlayer, 0)
        }
        getBinding().overlayContainer.visibility = View.VISIBLE
        getBinding().adsOverlay.overlayLayout.visibility = View.VISIBLE
    }

    private fun hideAdsContainer() {
        // Mirror of showAdsContainer: a count of 2 means the video sits at index 0, so only that
        // view is removed and repeat calls do nothing.
        if (getBinding().overlayContainer.childCount == 2) {
            getBinding().overlayContainer.removeViewAt(0)
        }
        getBinding().overlayContainer.visibility = View.GONE
        getBinding().adsOverlay.overlayLayout.visibility = View.GONE
    }

    override fun setTimeLabel(text: String?) {
        getBinding().adsOverlay.skipButton.apply {
            showLabel(text)
        }
    }

    override fun showTitle(title: String?, hasEpisodes: Boolean, isEnabled: Boolean) {
        getBinding().adsOverlay.skipButton.apply {
            showLabel(title)
            setVisibleOrGone(hasEpisodes)
            this.isEnabled = isEnabled

            // Skip presses reach the listener as onPause.
            setOnClickListener(::onSkipClicked)
        }
    }

    override fun getStartTime(): Long = getCurrentPosition2()

    /**
     * Any earlier request is cancelled first, so a late response for a previous playable cannot
     * replace the current one. Without a preflight response the entitlement header is null.
     */
    private fun fetchAds(preFlightResponse: PreFlightResponse? = null) {
        setLoadingVisible(true)

        adsRequest?.cancel()

        val adsService = ServiceLocator.getRestServices().adsService

        adsRequest = adsService.getAds(
            AdsConfig.getUrl(),
            AdsConfig.getPublisherId(requireContext()),
            preFlightResponse?.headers?.get("Bradatra-Play-EntitlementId"),
            getPlayableId()
        ).enqueue(::onAdsLoaded, ::onAdsError)
    }

    private fun handleAdsResponse(adsResponse: AdsResponse) {
        logInfo(this, "fetchAd: adresponse: ${this.adsResponse}")

        this.adsResponse = adsResponse

        // Trimming only happens when the content is ready, since it reads the base class metadata;
        // the response object is changed in place, so the presenter gets the trimmed copy too.
        if (isContentReady()) {
            when (metadata.type) {
                ViewableType.LIVE_CHANNEL -> {
                    this.adsResponse?.midroll = null
                }
                // Keeps only midroll offsets strictly after the start time: offsets 0, 300 and 600
                // with a start of 300 leave only 600.
                ViewableType.VOD -> {
                    // Only keep the midrolls that come after the position playback starts from
                    metadata.playbackPosition?.startTime?.toInt()?.let { startTime ->
                        this.adsResponse?.midroll?.apply {
                            offsets = this@AdsPlayerFragment.adsResponse?.midroll?.offsets?.filter {
                                it > startTime
                            }
                        }
                    }
                }
                else -> {
                    this.adsResponse?.intervalroll = null
                }
            }
        }

        // An existing presenter just takes the new response; otherwise one is built after the
        // advertising ID lookup.
        adsPresenter?.let {
            it.onAdsLoaded(adsResponse)
            startPrerollOrPlay()
        } ?: subscribeAdsResponse()
    }

    private fun subscribeAdsResponse() {
        // The ID lookup blocks, so it runs on the IO scheduler and its result is handled on the
        // main thread.
        subscription = Observable.fromCallable(::fetchAdsInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleAds, ::onAdvertisingIdError)
    }

    private fun fetchAdsInfo(): AdvertisingIdClient.Info {
        return AdvertisingIdClient.getAdvertisingIdInfo(requireStrictContext())
    }

    private fun handleAds(info: AdvertisingIdClient.Info?) {
        setupAdsPresenter(info)
    }

    private fun onAdvertisingIdError(error: Throwable) {
        // A failed lookup still builds the presenter, just without an advertising ID.
        setupAdsPresenter(null)
    }

    private fun openAdLink(url: String?) {
        // The listener is told before the link opens; a null URL or detached fragment then opens
        // nothing.
        adsCallback?.onStop()

        url?.let { link ->
            context?.let {
                openWebActivity(it, link)
            }
        }
    }

    private fun setupAdsPresenter(advertisingInfo: AdvertisingIdClient.Info?) {
        if (adsResponse != null) {
            // The ID is only sent when limit-ad-tracking is explicitly false; a null info or an
            // opted-out user sends null.
            val advertisingId = if (advertisingInfo?.isLimitAdTrackingEnabled == false) {
                advertisingInfo.id
            } else {
                null
            }
            val adRequestInfo = createAdRequestInfo(advertisingId)

            // The null check above allows the non-null assertion, since everything here runs on
            // the main thread.
            adsPresenter = AdsPresenterImpl(adsVideoPlayer, this@AdsPlayerFragment, adsResponse!!, adRequestInfo)

            startPrerollOrPlay()
        }
    }

    internal fun createAdRequestInfo(advertisingId: String?): AdRequestInfo {
        val packageName = requireStrictContext().applicationContext.packageName
        val displayMetrics = requireStrictContext().resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Reverses the package segments, e.g. "a.b.c" becomes "c.b.a".
        val nameInReversedOrder = packageName.split(".").reversed().joinToString(".")
        val appName = getFragmentString(AppStrings.app_name)
        val applicationUrl = getFragmentString(AppStrings.ads_app_store_url, packageName)
        // Null when the system property is not set.
        val httpUserAgent = System.getProperty("http.agent", null)
        // Orientation-free sizes: a 1080 by 1920 screen gives "1920" and "1080" in either
        // orientation.
        val maxDisplaySize = Math.max(widthPixels, heightPixels).toString()
        val minDisplaySize = Math.min(widthPixels, heightPixels).toString()

        return AdRequestInfo(
            bundle = packageName,
            domain = nameInReversedOrder,
            advertisingId = advertisingId,
            appName = appName,
            applicationUrl = applicationUrl,
            userAgent = httpUserAgent,
            maxDisplaySize = maxDisplaySize,
            minDisplaySize = minDisplaySize
        )
    }

    /**
     * A failed ad request falls through to content, so playback still goes ahead without ads.
     */
    private fun onAdsError(error: ApiRequestException) {
        showContent()
    }

    private fun onAdsLoaded(adsResponse: AdsResponse) {
        handleAdsResponse(adsResponse)
    }

    private fun startPrerollOrPlay() {
        val prerollValue = adsResponse?.preroll

        // A preroll is only started when one exists and the presenter is built; in every other
        // case content starts at once.
        if (prerollValue.isNullOrEmpty().not() && adsPresenter != null) {
            adsPresenter?.onAdClicked()
        } else {
            showContent()
        }
    }

    private fun releaseAds() {
        adsPresenter?.onAdCompleted()

        // Detaches this fragment's own playback listener and cancels any in-flight request, so no
        // late ads callbacks arrive after release.
        adsVideoPlayer.removePlaybackListener(adsListener)

        adsRequest?.cancel()
    }

    private fun showAdsInfoDialog(view: View) {
        // The info dialog is not opened here; an AdsInfoEvent is posted on the shared event bus
        // instead.
        RxEventBus.instance.post(AdsInfoEvent())
    }

    private fun onAdLinkClicked(ad: Ad2, view: View) {
        openAdLink(ad.clickUrl)
    }

    private fun onSkipClicked(view: View) {
        adsCallback?.onPause()
    }

    /**
     * Named function used as the method reference handed to each AudioFocusHelper.
     */
    private fun onVolumeChangedStatic(level: Int) = updateAudioFocus(level)

    /**
     * Target of stateChangeListener, which forwards to handlePlaybackState.
     */
    private fun handleStateChangeStatic(state: Int) = handlePlaybackState(state)
}
