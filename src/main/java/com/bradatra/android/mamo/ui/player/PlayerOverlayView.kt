/*
 * Drives the on-screen controls laid over a video player: it binds a PlayerControl and
 * PlaybackMetadata into an inflated data-binding layout, keeps a 0..10000 seek bar and its time
 * labels in step with playback, and turns touches, drags and taps into seeks, showing or hiding of
 * the controls, and ad-tracking calls. attachPlayer stores the player, wires controllers and
 * listeners through refreshPlayer, then binds metadata. On the ready state a ProgressTimer is
 * restarted, and its ticks run syncSeekToPlayback into updateProgress, updateSeekDisplay and
 * updateAdTracking. A seek-bar drag suspends that sync and ends in seekTo, whose ad guards read
 * controlsVisible. The lateinit metadata must be set before anything reads it.
 */
package com.bradatra.android.mamo.ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import analytics.tracking.PlayerControlTracker
import analytics.tracking.PlayerTracker
import app.animation.AnimationHelper
import app.common.R as CommonR
import app.ui.binding.LocaleProvider
import timer.ProgressTimer
import pc.RxEventBus
import app.databinding.PlayerBinding3
import app.details.ContentMetadata
import app.details.PlaybackMetadata
import app.details.PlaybackPosition
import app.details.ScrubberState
import app.extensions.SubscriptionExtensions
import app.extensions.loadDrawable
import app.extensions.logDebug
import app.extensions.logInfo
import app.extensions.setFullscreen
import app.extensions.setTextOrHide
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import app.ralnetix.ads.RalneTixAdsManager
import app.playback.ControllerToggleEvent
import app.playback.ControlsShownEvent
import app.playback.EpisodeEntry
import app.playback.EpisodeSelection
import app.playback.PlayerContentBoundsEvent
import app.playback.PlayerOptions
import network.NetworkChecker
import network.PlayerPreferenceRequest
import app.ui.R
import app.ui.binding.ConfigProvider
import app.ui.binding.HideTimer
import app.ui.binding.TimeFormatter
import app.ui.util.AppContextKt
import app.extensions.tint
import player.control.PlayerControl
import player.extensions.getAdPlaybackPosition
import player.extensions.getProgramUuid
import player.extensions.isRangeSeekable

import java.text.DateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A FrameLayout that is its own gesture listener and lifecycle observer. Touches reach
 * gestureDetector only after bindListeners installs the touch listener.
 */
@SuppressLint("ViewConstructor")
class PlayerOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver, GestureDetector.OnDoubleTapListener,
    GestureDetector.OnGestureListener {

    /**
     * rebindLayout replaces this binding, so views taken from it must not be kept across a rebind.
     */
    lateinit var binding: PlayerBinding3
    /**
     * Reading this before setMetadata or attachPlayer throws UninitializedPropertyAccessException,
     * and most update paths read metadata.content.
     */
    private lateinit var metadata: PlaybackMetadata
    /**
     * Stays null until attachPlayer runs. Every player call goes through ?. or let, so before
     * attachment those paths do nothing or only log.
     */
    private var player: PlayerControl? = null
    /**
     * Holds the last ad visibility reported through setControlsVisible. While it is true, seekTo
     * can block forward or backward seeks, depending on the content flags.
     */
    private var controlsVisible: Boolean = false
    /**
     * stopProgressTimer replaces this after stopping the previous timer, and onDetachedFromWindow
     * stops it again.
     */
    private var progressTimer: ProgressTimer? = null

    /**
     * When the countdown fires it runs toggleControls, which hides the controls unless the zapping
     * view reports an ongoing interaction.
     */
    private val hideTimer = HideTimer { toggleControls() }
    /**
     * This and gestureListener are plain SimpleOnGestureListener delegates. Their methods return
     * false, so the callbacks forwarded to them report nothing as handled.
     */
    private val doubleTapListener = GestureDetector.SimpleOnGestureListener()
    /**
     * Uses the short time style in the device locale and formats the wall-clock labels on the
     * banner.
     */
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, LocaleProvider.getDeviceLocale())
    private val gestureListener = GestureDetector.SimpleOnGestureListener()
    /**
     * This view is both the gesture listener and the double-tap listener, so a single tap arrives
     * as onSingleTapConfirmed only after the double-tap window has passed.
     */
    private val gestureDetector = GestureDetector(context, this).apply {
        setOnDoubleTapListener(this@PlayerOverlayView)
    }


    /**
     * seekTo sets this to true once a seek or restart request has gone out. Nothing in this class
     * sets it back to false.
     */
    var startSeeking: Boolean = false

    init {

        // attachToRoot is true, so the layout becomes this FrameLayout's child. rebindLayout
        // repeats the same call on a rebind.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_player_overlay, this, true
        )

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }
    /**
     * The last whole second sent to the ads manager. Starting at -1 makes the first tick with any
     * non-negative position differ from it and fire.
     */
    private  var adTrackingSecond: Int = -1

    /**
     * The order matters. The player must be stored before refreshPlayer reads it, and metadata
     * must be bound before showControls, because updateLiveBackground reads metadata for dynamic
     * windows.
     */
    fun attachPlayer(player: PlayerControl, metadata: PlaybackMetadata) {
        this.player = player
        refreshPlayer()
        player.addListener(::onPlayerStateChanged)
        setMetadata(metadata)
        showControls(true)
    }

    fun setMetadata(metadata: PlaybackMetadata) {
        this.metadata = metadata
        bindMetadata(metadata)
    }

    /**
     * isShown also requires every ancestor to be visible, so it can be false while infoLayout
     * itself is VISIBLE.
     */
    fun isControllerShown() = binding.infoLayout.isShown

    /**
     * Collapses the controls. When infoLayout is visible, it animates it to GONE (instantly when
     * animate is false) and reapplies fullscreen. It then refreshes the live-button background
     * from the current thumb position.
     */
    fun showControllers(animate: Boolean = true) {
        PlayerTracker.INSTANCE.collapseControls()
        if (binding.infoLayout.visibility == View.VISIBLE) {
            val durationMs = if (animate) ANIMATION_DURATION_MS else 0
            AnimationHelper.hide(binding.infoLayout, durationMs, View.GONE)
            setFullscreen()
        }
        // Seek bar progress uses a 0..10000 scale, so 2500 becomes the fraction 0.25.
        updateLiveBackground(player?.getSeekWindow(), binding.includedOverlay.seekBar.progress.toDouble() / 10000)
    }

    private fun onDoubleTapSeek(event: MotionEvent) {
        binding.fastForwardOverlay.showSeekAnimation(event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Each selection event either binds and shows the next-episode overlay or hides it. Only a
        // selected episode with a network connection is shown.
        RxEventBus.instance.events().ofType(EpisodeSelection::class.java).subscribe { episode ->
            if (episode.isSelected && NetworkChecker.isConnected(context)) {
                // The first callback requests a controls toggle over the event bus. The second
                // pauses playback before posting EpisodeEntry for that episode.
                binding.nextEpisodeOverlay.bind(episode.episode, { RxEventBus.instance.post(ControllerToggleEvent()) }, {
                    pausePlayer()
                    RxEventBus.instance.post(EpisodeEntry(episode.episode, true))
                })
                binding.nextEpisodeOverlay.show()
                return@subscribe
            }
            binding.nextEpisodeOverlay.hide()
        }.let { SubscriptionExtensions.addSubscription(it, this) }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Pairs with onStart. Without this, each restart would add another episode subscription on
        // top of the old one.
        SubscriptionExtensions.unsubscribeAll(this)
    }

    //region State changes
    private fun onPlayerTouch(event: MotionEvent): Boolean {
        // Pressing down stops the auto-hide countdown. Lifting or cancelling shows the controls
        // and starts the countdown again.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> hideTimer.cancel()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> showControls(true)
        }
        // Returns false, so the touch is not reported as consumed by this handler.
        return false
    }

    /**
     * attachPlayer registers this listener. Only the ready and ended state codes are acted on;
     * other states only get logged.
     */
    private fun onPlayerStateChanged(playbackState: Int) {
        logInfo("OnStateChanged: " + playbackState)
        when (playbackState) {

            STATE_READY -> if (player != null) {
                // When a player preference is required, the ready work waits for
                // PlayerPreferenceRequest. The cast throws if the context is not a LifecycleOwner.
                if (metadata.requiresPlayerPreference == true) {
                    val data = PlayerPreferenceRequest(context)
                    data.observe(context as LifecycleOwner) { onPlaybackReady(it) }
                } else {
                    // The ready work does three things: a dynamic window gets the live button's
                    // click handler, the progress timer restarts, and the seek controls are
                    // refreshed.
                    player?.let {
                        it.getSeekWindow()?.also { seekWindow ->
                            if (seekWindow.isDynamic()) bindSkipButton()
                            stopProgressTimer()
                            updateSeekControls()
                        } ?: logDebug("Seek window not available")
                    } ?: logDebug("Player not available")
                }
            }
            // At the end, the controls are shown without restarting the hide timer, so they stay
            // on screen.
            STATE_ENDED -> showControls(false)
        }
    }

    /**
     * true runs the same ready work as onPlayerStateChanged, false pauses the player, and null
     * does nothing.
     */
    private fun onPlaybackReady(isActivatedOrDisabled: Boolean?) {
        if (isActivatedOrDisabled == true) {
            player?.let {
                it.getSeekWindow()?.also { seekWindow ->
                    if (seekWindow.isDynamic()) bindSkipButton()
                    stopProgressTimer()
                    updateSeekControls()
                } ?: logDebug("Seek window not available")
            } ?: logDebug("Player not available")
        } else if (isActivatedOrDisabled == false) {
            player?.pause()
        }
    }

    /**
     * Pauses only while playing. When the player is paused or absent, it logs an error instead.
     */
    fun pausePlayer() {
        player?.takeIf { it.isPlaying() }?.pause()
            ?: Log.e("PlayerOverlayView", "player is unable to pause due to play is not playing")
    }

    /**
     * refreshPlayer calls this. Installing the seek-bar listener again replaces the previous one.
     */
    fun bindListeners() {
        // Every touch on this view goes through the gesture detector, whose result becomes the
        // touch listener's return value.
        setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        binding.includedOverlay.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the labels and live background here; progress set by
                // updateProgress is ignored. No seek happens until the drag ends.
                if (fromUser) {
                    withSeekWindow { seekWindow ->
                        val progressDouble = progress.toDouble() / 10000
                        updateSeekDisplay(seekWindow, progressDouble)
                        updateLiveBackground(seekWindow, progressDouble)
                    }
                }
            }

            // showControls(false) keeps the controls up with no auto-hide countdown for the whole
            // drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                animateOverlays(true)
                showControls(false)
                fadeInControls()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                animateOverlays(false)

                // Uses the same 0..10000 scale as the rest of the seek bar code.
                val progress = seekBar.progress.toLong()
                player?.let { player ->
                    player.getSeekWindow()?.also { seekWindow ->
                        val metaDataMessage = metadata.content
                        // For a dynamic window with a known end time, the position is clamped. For
                        // example, a 3,600,000 ms window at progress 2500 gives 900,000 ms, and a
                        // result of 0 or less becomes 1000 ms.
                        if (seekWindow.isDynamic() && metaDataMessage.endTime != null) {
                            PlayerTracker.INSTANCE.trackSeeking()
                            PlayerControlTracker.INSTANCE.onRewind(player.getProgramUuid())
                            val broadcastDuration = seekWindow.getWindowDuration()
                            var seekPos: Long = (broadcastDuration * (progress.toDouble() / 10000)).toLong()
                            when {
                                seekPos > broadcastDuration -> seekPos = seekWindow.getWindowDuration()
                                seekPos <= 0 -> seekPos = 1000
                            }

                            // With errorId -1, a position outside the seekable range is dropped
                            // without a toast.
                            seekTo(seekPos, -1)
                        } else {
                            // Other windows seek to the unclamped fraction of the window duration.
                            withSeekWindow {
                                PlayerTracker.INSTANCE.trackSeeking()
                                PlayerControlTracker.INSTANCE.onRewind(player.getProgramUuid())
                                val seekTo: Long = (it.getWindowDuration() * (progress.toDouble() / 10000)).toLong()
                                seekTo(seekTo, -1)
                            }
                        }
                    }
                }

                // Fading out the banner restores the controller view, and the hide countdown then
                // restarts.
                fadeOutControls()
                showControls(true)
            }
        })
        binding.zappingView.onPlayerControlsTouchListener = { onPlayerTouch(it) }
        // Posts the player's content bounds on the event bus, together with a picture-in-picture
        // tracking call.
        binding.posterImage.setOnClickListener {
            player?.let {
                PlayerTracker.INSTANCE.pictureInPicture()
                RxEventBus.instance.post(PlayerContentBoundsEvent(AppContextKt.getPlayerContentBounds(it)))
            }
        }
        binding.logoImage?.also { logoView ->

            val hasFullscreen = AppContextKt.isTablet(logoView.context) || AppContextKt.isSquareScreen(logoView.context)
            logoView.setVisibleOrGone(!hasFullscreen)
            logoView.setImageDrawable(getToggleZoomModeDrawable())
            logoView.setOnClickListener {
                player?.let { it.setZoomEnabled(!it.isZoomEnabled()) }
                logoView.setImageDrawable(getToggleZoomModeDrawable())
            }
        }
    }

    //endregion
    //region Progress timer

    fun stopProgressTimer() {
        // Stops the running timer before creating another one. With a disabled scrubber, no new
        // timer is created, so progress sync stops.
        cancelProgressTimer()
        if (metadata.content.scrubberState != ScrubberState.DISABLED) {
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, such as the main thread.
            progressTimer = ProgressTimer(Handler()) { syncSeekToPlayback() }
            progressTimer?.let {
                it.start(1L, 0L)
            }
        }
    }

    fun cancelProgressTimer() = progressTimer?.let {
        it.stop()
    }

    /**
     * Skips updates while the seek bar is pressed, so ticks do not pull the thumb away from the
     * user's finger.
     */
    private fun syncSeekToPlayback() {
        player?.let { player ->
            val seekable = player.isSeekable()
            val playerIsSeekable = seekable && !binding.includedOverlay.seekBar.isPressed
            if (playerIsSeekable) withSeekWindow { seekWindow ->
                val playerPosition: Long = this.player?.getCurrentPosition() ?: 0L
                updateProgress(seekWindow, playerPosition)
                updateAdTracking(playerPosition,seekWindow)
            }
        }
    }

    /**
     * Runs bind only when both the player and its seek window exist. A missing window is only
     * logged.
     */
    private fun withSeekWindow(bind: (PlayerControl.SeekWindow) -> Unit) {
        player?.let { player ->
            player.getSeekWindow()?.also(bind) ?: logDebug("Seekwindow NOT available")
        }
    }

    //endregion
    //region Metadata

    fun bindMetadata(value: PlaybackMetadata) {
        binding.controllerView.setPauseEnabled(value.content.pauseEnabled)

        // Each header line is shown with its text, or hidden when setTextOrHide gets nothing to
        // show.
        value.header?.also { ids ->
            val artistView = binding.includedControls.detailsHeaderMetadataFirstTv
            artistView.setTextOrHide(ids.firstLine)
            val titleView = binding.includedControls.detailsHeaderMetadataSecondTv
            titleView.setTextOrHide(ids.secondLine)
        }

        // updateSeekBarState reads the metadata field, not value, so setMetadata must assign the
        // field before calling this.
        updateSeekRange(value.playbackPosition)
        updateSeekBarState()
    }

    /**
     * Places the thumb at startTime / duration on the 0..10000 scale: startTime 900 and duration
     * 3600 give 2500. Nothing changes if either value is null.
     */
    fun updateSeekRange(playbackPosition: PlaybackPosition?) {
        val createPlayerSetup = playbackPosition?.startTime
        val broadcastDuration = playbackPosition?.duration
        if (broadcastDuration != null && createPlayerSetup != null) {
            binding.includedOverlay.seekBar.setMax(10000)
            val progress: Double = createPlayerSetup.toDouble() / broadcastDuration.toDouble()
            binding.includedOverlay.seekBar.setProgress((10000 * progress).toInt())
        }
    }

    fun updateSeekBarState() {
        val value = metadata.content
        val seekBarState = value.scrubberState

        // The scrubber state drives both the seek bar and whether the fast-forward overlay allows
        // seeking.
        binding.includedOverlay.seekBar.setSeekBarState(seekBarState)
        binding.fastForwardOverlay.setSeekAvailability(seekBarState)
    }

    //endregion
    //region Controllers
    fun rebindLayout() {

        // Returns early for a non-seekable player, leaving the current layout and listeners in
        // place.
        if (player?.isSeekable() != true) return

        // Listeners are cleared first because they belong to the old binding's views.
        clearListeners()
        removeAllViews()

        binding.unbind()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_player_overlay, this, true
        )
        // Posted so the new views are attached before the player, metadata and seek controls are
        // bound to them.
        post { onLayoutInflated() }


    }

    /**
     * refreshPlayer reinstalls the listeners on the new binding before metadata and seek controls
     * are rebound.
     */
    private fun onLayoutInflated() {
        refreshPlayer()
        setMetadata(metadata)
        updateSeekControls()
    }

    /**
     * Clears only the click and seek-bar listeners. The touch listener set in bindListeners stays.
     */
    fun clearListeners() {
        setOnClickListener(null)
        binding.includedOverlay.seekBar.setOnSeekBarChangeListener(null)
    }

    private fun onFadeInComplete() {
        binding.includedBanner.root.setVisibleOrGone(true)
        binding.controllerView.setVisibleOrGone(false)
    }

    /**
     * The start action runs as the fade begins, so the banner appears and the controller hides
     * before the alpha changes.
     */
    private fun fadeInControls() = binding.includedBanner.root.animate().alpha(1f).setDuration(150).withStartAction { onFadeInComplete() }.start()

    private fun onFadeOutComplete() {
        binding.includedBanner.root.setVisibleOrGone(false)
        binding.controllerView.setVisibleOrGone(true)
    }

    /**
     * Alpha is reset to 1 so the fade always starts opaque. The end action swaps the banner and
     * controller back once it finishes.
     */
    private fun fadeOutControls() = binding.includedBanner.root.apply {
        alpha = 1f
        animate().alpha(0f).setDuration(150).withEndAction { onFadeOutComplete() }.start()
    }

    /**
     * With hide true, the title fades in and the toolbar slides out. With hide false, the title is
     * gone and the toolbar slides back in.
     */
    private fun animateOverlays(hide: Boolean) {
        val binding = binding
        val context: Context = context
        val titleText = binding.titleText
        titleText.setVisibleOrGone(hide)

        if (hide) {
            titleText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
            binding.toolbar.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top))
        } else {
            binding.toolbar.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top))
        }
    }

    /**
     * Cancels the countdown first, so an earlier countdown cannot hide the controls just shown.
     * ControlsShownEvent is posted only when infoLayout changes from hidden to visible.
     */
    fun showControls(resetHideTimer: Boolean) {
        PlayerTracker.INSTANCE.expandControls()
        hideTimer.cancel()
        if (binding.infoLayout.visibility != View.VISIBLE) {
            RxEventBus.instance.post(ControlsShownEvent())
            AnimationHelper.show(binding.infoLayout, ANIMATION_DURATION_MS, View.VISIBLE)
        }
        if (resetHideTimer) hideTimer.restart()
        updateLiveBackground(player?.getSeekWindow(), binding.includedOverlay.seekBar.progress.toDouble() / 10000)

    }

    /** Turns the player controls and the seek bar on or off, e.g. while a PIN is asked. */
    fun setControlsEnabled(enabled: Boolean) {
        binding.controllerView.isEnabled = enabled
        binding.includedOverlay.seekBar.isEnabled = enabled
    }

    /**
     * The ads manager callbacks call this with ad visibility. Without ads pause enabled, the
     * controller hides while isVisible is true; with it, the controller always stays visible.
     */
    fun setControlsVisible(isVisible: Boolean) {

        controlsVisible = isVisible
        if (!metadata.content.adsPauseEnabled) binding.controllerView.setVisibleOrGone(!isVisible) else binding.controllerView.setVisibleOrGone(true)
        // Fast-forward is locked only while the ad is visible and fast-forward is not enabled.
        // Rewind follows the same rule below.
        if (!metadata.content.fastForwardEnabled) {
            binding.fastForwardOverlay.setFastForwardLocked(isVisible)
        } else {
            binding.fastForwardOverlay.setFastForwardLocked(false)
        }
        if (!metadata.content.rewindEnabled) {
            binding.fastForwardOverlay.setRewindLocked(isVisible)
        } else {
            binding.fastForwardOverlay.setRewindLocked(false)
        }
    }

    fun updateSeekControls() {
        binding.controllerView.updatePlayPauseState()
        binding.mediaSelectionView.updateTrackButtons()
        binding.includedOverlay.seekBar.setMax(10000)

        updateSeekBarState()
        player?.getSeekWindow()?.also { seekWindow ->
            val msg = metadata.content
            // Dynamic window: start and end labels show when present, the clock shows when a start
            // or end time is known, and the live button shows.
            if (seekWindow.isDynamic()) {

                if (msg.startLabel != null) {
                    binding.includedOverlay.currentTimeText.setVisibleOrGone(true)
                }

                if (msg.endLabel != null) {
                    binding.includedOverlay.durationText.setVisibleOrGone(true)
                }
                if (msg.startTime == null && msg.endTime == null) {
                    binding.includedBanner.clock.setVisibleOrGone(false)
                } else {
                    binding.includedBanner.clock.setVisibleOrGone(true)
                }
                binding.includedControls.liveButton.setVisibleOrGone(true)
            } else {

                // Non-dynamic window: clock and live button are hidden, and the duration text
                // shows the player's full duration as hh:mm:ss.
                binding.includedBanner.clock.setVisibleOrGone(false)

                binding.includedControls.liveButton.setVisibleOrGone(false)

                binding.includedOverlay.currentTimeText.setVisibleOrGone(true)
                binding.includedOverlay.durationText.also {
                    it.setVisibleOrGone(true)
                    it.text = TimeFormatter.formatHHmmss(player?.getDuration() ?: 0L)
                }
            }
        }
    }

    /**
     * Only a dynamic window gets the handler, and the handler keeps the window it was bound with.
     */
    fun bindSkipButton() {
        player?.also { player ->
            player.getSeekWindow()?.also { seekWindow ->
                if (seekWindow.isDynamic())
                    binding.includedControls.liveButton.setOnClickListener { onSkipClick(it, seekWindow) }
            }
        }
    }

    private fun onSkipClick(view: View, seekWindow: PlayerControl.SeekWindow) {
        // Uses the window duration as the seek position, which jumps to the end of the window.
        val seekToTime = seekWindow.getWindowDuration()
        seekTo(seekToTime, -1)
    }

    //endregion
    //region Updating overlay state
    fun updateTimeLabel(content: ContentMetadata, seekWindow: PlayerControl.SeekWindow, progress: Double) {

        // There are four cases, chosen by which of startTime and endTime are known. With neither,
        // the label shows the remaining time as -mm:ss. For example, a 600,000 ms window at
        // progress 0.75 leaves 150,000 ms, shown as "-02:30". At the very end the label shows LIVE
        // instead. Minutes do not wrap at 60.
        if (content.startTime == null && content.endTime == null) {
            player?.also { player ->
                val duration = (seekWindow.getWindowDuration() - (seekWindow.getWindowDuration() * progress)).toLong()
                val string = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                )
                binding.includedBanner.label.text = if (duration > 0) {
                    "-$string"
                } else {
                    context.getLocalizedString(CommonR.string.live).uppercase(Locale.getDefault())
                }
            }
        } else if (content.startTime != null && content.endTime == null) {
            // Start time only: formatSeekTime picks LIVE or a clock time, and the clock is set to
            // the window position.
            binding.includedBanner.label.text = formatSeekTime(seekWindow, progress)
            binding.includedBanner.clock.setClock(seekWindow.fractionToPosition(progress))
        } else if (content.endTime != null && content.startTime == null) {
            // End time only: getSeekOffset is endTime*1000 minus the window end, so time works out
            // to the window end plus offset*progress. With endTime 2000 s and a window end of
            // 1,500,000, the offset is 500,000, and progress 0.5 gives 1,750,000. LIVE is shown
            // once the scaled offset reaches the window duration.
            player?.apply {
                val offset = getSeekOffset(this)
                val scaledOffset = (offset * progress).toDouble()
                val broadcastDuration = seekWindow.getWindowDuration()
                val time = ((content.endTime!!.toLong() * 1000) - offset + scaledOffset).toLong()
                binding.includedBanner.label.text = if (broadcastDuration > scaledOffset) {
                    timeFormat.format(time)
                } else {
                    context.getLocalizedString(CommonR.string.live).uppercase(Locale.getDefault())
                }
                binding.includedBanner.clock.setClock(time)
            }
        } else {
            // Both times known: scaledOffset is (endTime - startTime)*1000*progress, and shiftTime
            // is startTime*1000 plus that. With start 1000 s, end 4600 s and progress 0.5, that
            // gives 1,800,000 and 2,800,000. LIVE is shown once the live edge is at or below
            // scaledOffset.
            player?.apply {
                val scaledOffset = (getBroadcastDuration() * progress).toDouble()
                val liveEdge = getLiveEdgePosition(this)
                content.startTime?.also { liveOffset ->
                    val shiftTime = (liveOffset.toLong() * 1000 + scaledOffset).toLong()
                    binding.includedBanner.label.text = if (liveEdge > scaledOffset) {
                        timeFormat.format(shiftTime)
                    } else {
                        context.getLocalizedString(CommonR.string.live).uppercase(Locale.getDefault())
                    }
                    binding.includedBanner.clock.setClock(shiftTime)
                }
            }
        }

    }

    /**
     * Runs only while playing and sends an update only when the rounded second changes. Dynamic
     * windows use the ad playback position; others use the given time. For example, 1,499 ms
     * rounds to 1 and 1,500 ms rounds to 2. The ads manager's visibility replies go to
     * setControlsVisible.
     */
    private fun updateAdTracking(time: Long,seekWindow: PlayerControl.SeekWindow) {
        player?.also { mediaPlayer ->
            if (mediaPlayer.isPlaying()) {
                if (seekWindow.isDynamic()) {
                    val newAdTrackingSecond = player?.let { (it.getAdPlaybackPosition() / 1000.0).roundToInt() } ?: 0
                    if (adTrackingSecond != newAdTrackingSecond) {
                        adTrackingSecond  = newAdTrackingSecond
                        RalneTixAdsManager.INSTANCE.updateAdsForProgramTime(newAdTrackingSecond, context){isVisible ->
                            setControlsVisible(isVisible as Boolean)
                        }
                    }
                } else {
                    val newAdTrackingSecond = (time / 1000.0).roundToInt()
                    if (adTrackingSecond != newAdTrackingSecond) {
                        adTrackingSecond = newAdTrackingSecond
                        Log.d("Ralnetix", "do adTrackingBySecond $newAdTrackingSecond")
                        RalneTixAdsManager.INSTANCE.updatePlayheadAds(newAdTrackingSecond, context){isVisible ->
                            setControlsVisible(isVisible as Boolean)
                        }
                    }

                }

            }
        }
    }

    /**
     * Progress starts as position / window duration. A dynamic window with an end time but no
     * start time rescales it against getSeekOffset. For example, a 300,000 ms window with a
     * 600,000 ms offset gives secondary progress 5000, and position 150,000 gives progress 0.25.
     */
    private fun updateProgress(seekWindow: PlayerControl.SeekWindow, position: Long) {
        val broadcastDuration = seekWindow.getWindowDuration()

        var progress: Double = position.toDouble() / broadcastDuration
        val value = metadata.content
        if (seekWindow.isDynamic()) {
            if (value.endTime != null) {
                if (value.startTime == null) {
                    player?.also {
                        val offset = getSeekOffset(it)
                        binding.includedOverlay.seekBar.setSecondaryProgress(
                            (10000 * (seekWindow.getWindowDuration() / offset.toDouble())).toInt()
                        )
                        progress = position.toDouble() / offset
                    }
                }
            } else {
                // A dynamic window without an end time fills the secondary track completely.
                binding.includedOverlay.seekBar.setSecondaryProgress(10000)
            }
        }

        // Converts back to the 0..10000 scale, then refreshes the labels from the same fraction.
        binding.includedOverlay.seekBar.setProgress((10000 * progress).toInt())
        updateSeekDisplay(seekWindow, progress)
    }

    /**
     * A dynamic window shows the metadata start and end labels, then delegates to updateTimeLabel.
     * Other windows show the elapsed hh:mm:ss in both the banner and the current-time text.
     */
    private fun updateSeekDisplay(seekWindow: PlayerControl.SeekWindow, progress: Double) {
        if (seekWindow.isDynamic()) {
            metadata.content.apply {
                startLabel?.also { startTimeId ->
                    binding.includedOverlay.currentTimeText.also {
                        it.setVisibleOrGone(true)
                        it.text = startTimeId
                    }
                }
                endLabel?.also { endTimeId ->
                    binding.includedOverlay.durationText.also {
                        it.setVisibleOrGone(true)
                        it.text = endTimeId
                    }
                }
            }
            updateTimeLabel(metadata.content, seekWindow, progress)
        } else {
            binding.includedBanner.label.text = formatHhMmSs(seekWindow, progress)
            binding.includedOverlay.currentTimeText.also {
                it.setVisibleOrGone(true)
                it.text = formatHhMmSs(seekWindow, progress)
            }
        }
    }

    /**
     * Shows LIVE when the window start minus the seek position is at most 7000 ms, which includes
     * positions after the start. For example, start 100,000 and seek 95,000 give an offset of
     * 5000, so the label reads LIVE.
     */
    fun formatSeekTime(seekWindow: PlayerControl.SeekWindow, progress: Double): String {
        val seekTime = seekWindow.fractionToPosition(progress)
        val offset = seekWindow.getWindowStartPosition() - seekTime

        return if (offset <= LIVE_OFFSET_MS) {
            context.getLocalizedString(CommonR.string.live).uppercase(Locale.getDefault())
        } else {
            timeFormat.format(seekTime)
        }
    }

    fun formatHhMmSs(seekWindow: PlayerControl.SeekWindow, progress: Double): String {
        // For example, a 7,200,000 ms window at progress 0.5 formats 3,600,000 ms.
        return TimeFormatter.formatHHmmss((seekWindow.getWindowDuration() * progress).toLong())
    }

    /**
     * Converts endTime from seconds to ms and subtracts the window end position. The result is 0
     * when there is no window or no end time.
     */
    fun getSeekOffset(player: PlayerControl): Long {
        val seekWindow = player.getSeekWindow()
        return if (seekWindow != null) {

            metadata.content.endTime?.toLong()?.times(1000)?.minus(
                seekWindow.getWindowEndPosition()
            )?.toLong() ?: 0L
        } else 0L
    }

    /**
     * The controller and media selection attach only to a seekable player. Listeners, the
     * fast-forward overlay and the zoom reset apply to any attached player, and fullscreen is
     * applied even with no player.
     */
    fun refreshPlayer() {
        player?.let { player ->
            if (player.isSeekable()) {
                binding.controllerView.attachPlayer(player)
                binding.mediaSelectionView.setPlayer(player)
            }
            bindListeners()
            binding.fastForwardOverlay.setPlayer(player)

            player.setZoomEnabled(false)

            binding.posterImage.setVisibleOrGone(AppContextKt.isPipEnabled(context))
        }

        setFullscreen()

    }

    fun toggleControllers() {
        // The single-tap action hides the controls when shown; otherwise it shows them and
        // restarts the hide countdown.
        if (isControllerShown()) showControllers() else showControls(true)
    }

    private fun toggleControls() {
        // Shared by the hide timer and double tap: it hides the controls unless the zapping view
        // is being used, in which case it reshows them with a fresh countdown.
        if (!binding.zappingView.interacting) {
            showControllers()
        } else {
            showControls(true)
        }
    }


    private fun getToggleZoomModeDrawable(): Drawable? {
        // Picks the icon for the current zoom state. With no player, it shows the zoom-off icon.
        return context.loadDrawable(if (player?.isZoomEnabled() == true) R.drawable.ic_player_zoom_on else R.drawable.ic_player_zoom_off)
    }


    override fun onDetachedFromWindow() {
        // Stops the timer so its ticks do not keep running against a detached view.
        cancelProgressTimer()
        super.onDetachedFromWindow()
    }

    //endregion
    //region Gestures

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The seek animation is posted to run after the current touch event; toggleControls then
        // hides or reshows the controls right away.
        post { onDoubleTapSeek(e) }
        toggleControls()
        return true
    }

    override fun onDoubleTapEvent(p0: MotionEvent): Boolean = doubleTapListener.onDoubleTapEvent(p0)

    /**
     * Returns false when the fast-forward overlay intercepts the touch, so the down event can be
     * reported to the touch listener as unhandled.
     */
    override fun onDown(e: MotionEvent): Boolean = !binding.fastForwardOverlay.interceptsTouch(e)

    override fun onFling(e1: MotionEvent?, p1: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
        gestureListener.onFling(e1, p1, velocityX, velocityY)

    override fun onLongPress(p0: MotionEvent) {
        gestureListener.onLongPress(p0)
    }

    override fun onScroll(e1: MotionEvent?, p1: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        gestureListener.onScroll(e1, p1, distanceX, distanceY)

    override fun onShowPress(p0: MotionEvent) {
        gestureListener.onShowPress(p0)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Fires only once a second tap has been ruled out, so a double tap never also toggles
        // here.
        toggleControllers()
        return true
    }

    override fun onSingleTapUp(p0: MotionEvent): Boolean = gestureListener.onSingleTapUp(p0)

    //endregion
    //region Seek

    fun getLiveEdgePosition(player: PlayerControl): Long {
        // Window start minus startTime in ms, floored at 0. For example, window start 5,000,000
        // and startTime 4000 s give 1,000,000.
        val start = metadata.content

        val seekWindow = player.getSeekWindow()
        val windowStartPosition = seekWindow?.getWindowStartPosition() ?: 0
        val integer = start.startTime
        val timeOffset = (integer?.toLong() ?: 0L) * 1000
        return max(0, windowStartPosition - timeOffset)
    }

    /**
     * endTime minus startTime, in seconds converted to ms, with a missing side treated as 0. The
     * math is done in Int and then widened; 4600 - 1000 gives 3,600,000.
     */
    private fun getBroadcastDuration(): Long {
        val msg = metadata.content
        val integer = msg.endTime
        val createPlayerSetup = integer?.toInt() ?: 0
        val integer1 = msg.startTime
        val messageDivider = integer1?.toInt() ?: 0
        val duration = (createPlayerSetup - messageDivider) * 1000
        return duration.toLong()
    }

    /**
     * Only a dynamic window changes the live button. With an end time, the button looks live when
     * the seek position plus 40,000 ms passes the live edge. For example, 900,000 + 40,000 exceeds
     * an edge of 920,000. Without an end time, the same 7000 ms test as formatSeekTime applies.
     */
    private fun updateLiveBackground(seekWindow: PlayerControl.SeekWindow?, progress: Double) {

        if (seekWindow?.isDynamic() == true) {

            val msg = metadata.content

            if (msg.endTime != null) {
                val player = player ?: return
                val seekPos: Long = (getBroadcastDuration() * progress).toLong()
                val playPos = getLiveEdgePosition(player)
                if (seekPos + BROADCAST_LIVE_OFFSET_MS > playPos) {
                    binding.includedControls.liveButton.setBackgroundResource(CommonR.drawable.player_live_text_bg)
                } else {
                    binding.includedControls.liveButton.setBackgroundResource(CommonR.drawable.player_post_live_text_bg)
                }

            } else {

                val seekPos: Long = seekWindow.fractionToPosition(progress)
                val offset = seekWindow.getWindowStartPosition() - seekPos
                if (offset <= LIVE_OFFSET_MS) {
                    binding.includedControls.liveButton.setBackgroundResource(CommonR.drawable.player_live_text_bg)
                } else {
                    binding.includedControls.liveButton.setBackgroundResource(CommonR.drawable.player_post_live_text_bg)
                }
            }
            // Retinted with the accent color after each swap, because setBackgroundResource
            // installs a fresh drawable.
            val dw = binding.includedControls.liveButton.background
            val config = ConfigProvider.get(context)
            val tintColor = config.accent
            dw.tint(tintColor)
        }
    }

    fun seekTo(position: Long, errorId: Int) {

        // While an ad is visible and fast-forward is disabled, a seek to or past the current
        // position is ignored for a seekable player. The rewind check below does the same for
        // seeks to or before the current position, so an equal position is blocked by either
        // check.
        if (controlsVisible && !metadata.content.fastForwardEnabled) {
            player?.apply {
                if (isSeekable() && getCurrentPosition() <= position) {
                    return
                }
            }
        }
        if (controlsVisible && !metadata.content.rewindEnabled) {
            player?.apply {
                if (isSeekable() && getCurrentPosition() >= position) {
                    return
                }
            }
        }
        val player = player
        // A seekable player moves only within the window's seekable range. Outside that range, a
        // toast shows only when errorId is 0 or more, and with no window nothing happens.
        if (player != null && player.isSeekable()) {
            player.getSeekWindow()?.also { seekWindow ->
                if (seekWindow.isRangeSeekable(position)) {
                    player.seekTo(position)
                } else if (errorId >= 0) {
                    Toast.makeText(context, errorId, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Not seekable in the player itself: request a restart at the target second
            RxEventBus.instance.post(PlayerOptions(false, TimeUnit.MILLISECONDS.toSeconds(position).toInt()))
        }

        // Also reached when the target was out of range and nothing moved, but not after an ad
        // guard returned early.
        startSeeking = true
    }

    //endregion

    companion object {
        /**
         * Compared against the state codes passed to onPlayerStateChanged.
         */
        private const val STATE_READY = 3
        private const val STATE_ENDED = 4
        /**
         * Tolerances in ms for treating a position as live: the 7000 ms window-start test and the
         * 40,000 ms live-edge test with a broadcast end time.
         */
        private const val LIVE_OFFSET_MS = 7000L
        private const val BROADCAST_LIVE_OFFSET_MS = 40000L
        /**
         * Duration in ms of the infoLayout show and hide animations.
         */
        private const val ANIMATION_DURATION_MS = 300
    }

}
