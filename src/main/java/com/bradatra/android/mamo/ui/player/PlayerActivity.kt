/*
 * Hosts full-screen playback. onCreate reuses or creates the PlayerFragment, reads the
 * PlayerProperties from the intent bundle and builds a presenter chosen by viewable type. The
 * presenter reports back through the PlayerCallbacks overrides (preflight, entitlement, pin code,
 * errors), and the activity drives the fragment's contentPlayer in response. The lifecycle methods
 * pair up: onCreate registers the alarm and noisy receivers that onDestroy unregisters; onStart
 * subscribes the presenter and the event bus, which onStop undoes; onResume requests the audio
 * focus that onStop abandons. The presenter must exist before onStart, because onStart
 * dereferences it straight away.
 */
package com.bradatra.android.mamo.ui.player

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.extensions2.ActivityExtensionsKt.hideSoftKeyboard
import castdata.CastTrackLanguages
import castdata.CastMetadata
import ads.overlay.AdsPlayerFragment
import app.R
import app.billing.IapFragment
import app.billing.BillingViewModel2
import app.billing.PurchaseConfirmationDialog
import app.databinding.RequestBinding
import cast.CastBaseActivity
import common.R as CommonR
import app.ui.binding.ConfigProvider
import app.ui.binding.ConfigProvider.getConfig
import app.ui.binding.ConfigProvider.getFeatures
import app.api.DataManagerHolder
import app.download2.DownloadFacade
import app.api.ErrorMapper
import app.playback.EpisodeEntry
import app.playback.ShowRefreshEvent
import app.playback.PlayerContentBoundsEvent
import app.extensions.fromHtmlText
import app.extensions2.LogExtensionsKt.logDebug
import app.extensions.logError
import app.extensions.setVisibleOrGone
import app.extensions.showConfirmDialog
import app.localization.getLocalizedString
import app.details.PlaybackMetadata
import state.ViewableInfo
import app.offline.OfflineMedia
import app.parentalcontrol.PinCodeDialog
import player2.AdsInfoEvent
import player2.PlaybackStateProvider
import player2.PlayerCallbacks
import player2.PlayerProperties
import player2.PlayerView
import playback.ViewableType
import app.livechannel.EpisodePlaybackPresenter
import app.livechannel.LiveChannelPresenter
import app.livechannel.PlaybackPresenter
import playerutil.OrientationHelper
import pc.RxEventBus
import app.extensions.SubscriptionExtensions
import analytics.tracking.PlayerControlTracker
import analytics.tracking.ScreenNavigator
import app.ui.util.AppContextKt.isLandscape
import app.ui.util.AppContextKt.isPipEnabled
import app.ui.util.AppContextKt.openUrl

import com.bradatra.android.mamo.api.model.OfferInterfaceType
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.player.BradatraPlayerView
import com.bradatra.api.service.entitlement.model.EntitlementResponse
import com.bradatra.api.service.preflight.model.PreFlightResponse

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.koin.android.ext.android.inject

class PlayerActivity : CastBaseActivity(), PlayerCallbacks, PlaybackStateProvider {

    /**
     * Taken from the runtime class name and used only for the error log in handleFocusLoss.
     */
    private val TAG = javaClass.simpleName

    /**
     * Set in onCreate, either to the fragment already in R.id.playerHolder (as after a recreation)
     * or to a newly committed one. Many methods read it without a check, so none of them may run
     * before onCreate.
     */
    internal lateinit var playerFragment: PlayerFragment
    /**
     * Assigned only through setPresenter, which setupPresenter calls from onCreate and
     * onNewIntent. onStart, onStop and the callbacks read it directly, so reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: PlayerView
    /**
     * Injected lazily by Koin. Its pinStore decides whether a pin is asked for, and every
     * presenter built in setupPresenter receives it.
     */
    val localizedStringDatabase: LocalizedStringDatabase by inject()
    /**
     * Created in onCreate with a callback that writes requestedOrientation. It is toggled on each
     * AdsInfoEvent and disabled in onStop.
     */
    private lateinit var orientationHelper: OrientationHelper
    /**
     * Keeps the last pin dialog, so showPinDialog can leave one that is still showing instead of
     * stacking a second on top.
     */
    private var pinDialog: PinCodeDialog? = null
    /**
     * Resolved on first use, which is the focus request in onResume.
     */
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Built only on API 26 and above in onResume. The same instance is kept so that onStop can
     * abandon exactly that request; below API 26 it stays null.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Set by registerAlarmReceiver and unregistered in onDestroy. A null value there means
     * registration never happened.
     */
    private var alarmReceiver: BroadcastReceiver? = null
    /**
     * Set by registerNoisyReceiver and unregistered in onDestroy alongside the alarm receiver.
     */
    private var noisyReceiver: BroadcastReceiver? = null

    /**
     * The state the content player last reported, or null before its first callback. The listener
     * in startPlayback compares against it, so ready and completed fire only on a change of state,
     * not on repeats.
     */
    private var lastState: Int? = null
    /**
     * True when state 3 first arrived while the player was not playing. The next repeat of state 3
     * with isPlaying true then counts as the start, exactly once.
     */
    private var startPending = false

    /**
     * Inflated in onCreate. Its headerBinding is the error panel filled by showErrorState, next to
     * loadingBar and requestView.
     */
    private lateinit var binding: RequestBinding

    /**
     * Registered with the AudioFocusRequest on API 26 and above, where every focus change is
     * routed to handleAudioFocus.
     */
    private val focusListener =
            AudioManager.OnAudioFocusChangeListener { focusChange -> handleAudioFocus(focusChange) }

    /**
     * Used below API 26 with the stream-based requestAudioFocus, where it reacts only to a
     * permanent loss.
     */
    private val legacyFocusListener =
            AudioManager.OnAudioFocusChangeListener { focusChange -> handleFocusLoss(focusChange) }



    /**
     * Gain resumes playback and every kind of loss interrupts it, ducking included. This matches
     * the request built in onResume with setWillPauseWhenDucked(true), under which the system
     * leaves it to the app to pause. Any other code returns early and logs nothing.
     */
    private fun handleAudioFocus(focusChange: Int) {
        val message = when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                playerFragment.resumePlayback()
                "Playing by AUDIOFOCUS_GAIN"
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                playerFragment.onInterruption()
                "pause by AUDIOFOCUS_LOSS"
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                playerFragment.onInterruption()
                "pause by AUDIOFOCUS_LOSS_TRANSIENT"
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                playerFragment.onInterruption()
                "pause by AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
            }
            else -> return
        }
        // Reached only for the four handled codes, because the else branch returns before the
        // message exists.
        Log.d("NielsenSdkManager", message)
    }

    /** only use prior to oreo */
    private fun handleFocusLoss(focusChange: Int) {
        // Only a permanent loss pauses here. Transient losses are ignored on this path, and no
        // branch resumes playback when focus comes back.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (playerFragment.contentPlayer.isPlaying) {
                playerFragment.contentPlayer.pause()
            } else {
                Log.e(TAG, "player is unable to pause due to play is not playing")
            }
        }
    }

    /**
     * Takes the session email and falls back to openId. With no session, or with both values null,
     * no dialog appears. Confirming calls presenter.resetPinCode; cancelling does nothing.
     */
    private fun showResetPinDialog() {
        val email =
                SharedPreferencesHelper.getSession(this)?.email ?: SharedPreferencesHelper.getSession(this)?.openId
        email?.let {

            val dialogTitle = CommonR.string.reset_pin_code
            val dialogMessage = CommonR.string.reset_pin_code_confirm
            val cancelButton = CommonR.string.reset_pin_code_cancel
            val okButton = CommonR.string.reset_pin_code_send

            // The confirmation message is formatted with that email or openId and then parsed as
            // HTML before it is shown.
            AlertDialog.Builder(this).setTitle(getLocalizedString(this, dialogTitle))
                    .setMessage(getLocalizedString(this, dialogMessage, it).fromHtmlText())
                    .setNegativeButton(getLocalizedString(this, cancelButton), null)
                    .setPositiveButton(getLocalizedString(this, okButton)) { _, _ ->

                        presenter.resetPinCode()
                    }.show()
        }
    }

    /**
     * An empty channel list hides the zapping list rather than showing it empty. Otherwise the
     * list is shown with currentChannel passed along.
     */
    override fun updateZappingChannels(
        channels: List<ViewableInterface.Channel>,
        currentChannel: ViewableInterface.Channel
    ) {
        val channelList = playerFragment.getBinding().playerOverlay.binding.zappingView

        if (channels.isNotEmpty()) {
            channelList.showChannels(channels, currentChannel)
        } else {
            channelList.hideChannelList()
        }
    }

    /**
     * Hides the error panel, shows the loading bar and interrupts the content. This runs while the
     * presenter switches channels.
     */
    override fun hideZapping() {
        binding.headerBinding.root.setVisibleOrGone(false)
        binding.loadingBar.setVisibleOrGone(true)
        playerFragment.onInterruption()
    }

    /**
     * Seeks to the current seek offset, then stores the labels of tracks 3 and 1 in
     * pendingCallback when content is ready. When it is not, pendingCallback is reset to null.
     * onEntitlementLoaded later hands that value to startCastSession.
     */
    override fun showZapping() {
        seekTo(getSeekOffset())
        var pendingAdTags: CastTrackLanguages? = null
        if (playerFragment.isContentReady()) {
            val firstAdTag = playerFragment.getTrackLabel(3)
            val secondAdTag = playerFragment.getTrackLabel(1)
            pendingAdTags = CastTrackLanguages(firstAdTag, secondAdTag)
        }
        pendingCallback = pendingAdTags
    }

    override fun onZappingOpened() = binding.requestView.setVisibleOrGone(false)

    /**
     * Returns 0 until the fragment reports content ready.
     */
    override fun getPlaybackPosition(): Long =
        if (playerFragment.isContentReady()) playerFragment.contentPlayer.currentPosition else 0

    override fun onPlaybackEnded() = binding.requestView.setVisibleOrGone(true)

    fun onPlayerFinished() {
        playerFragment.onPlaybackEnded()
    }

    companion object {

        /**
         * Creates an intent that requests playback for given [mediaId] with player properties from [playerProperties].
         */
        fun createIntent(context: Context,
                         mediaId: String?,
                         playerProperties: PlayerProperties,
                         type: String): Intent {
            // The properties travel inside a nested Bundle under "bundle"/"extra.properties",
            // which is exactly where onCreate and onNewIntent read them back. The id and type are
            // top-level extras, and onEntitlementLoaded reads the id again.
            val intent = Intent(context, PlayerActivity::class.java)
            val boundle = Bundle()
            boundle.putParcelable("extra.properties", playerProperties)
            intent.putExtra("bundle", boundle)
            intent.putExtra("extra.viewable.id", mediaId)
            intent.putExtra("extra.viewable.type", type)

            return intent
        }

        /**
         * Builds the same intent as createIntent, with an activity as the context.
         */
        fun createActivityIntent(activity: CastBaseActivity,
                                 mediaId: String?,
                                 playerProperties: PlayerProperties,
                                 type: String): Intent {
            val intent = Intent(activity, PlayerActivity::class.java)
            val boundle = Bundle()
            boundle.putParcelable("extra.properties", playerProperties)
            intent.putExtra("bundle", boundle)
            intent.putExtra("extra.viewable.id", mediaId)
            intent.putExtra("extra.viewable.type", type)

            return intent
        }
    }

    /**
     * Wires the fragment's contentPlayer listeners, hides the error panel and only then starts the
     * presenter, so the presenter's first state changes already reach the listener. playMedia and
     * playWithPreflight call it right after loading content into the fragment.
     */
    fun startPlayback(preflightResponse: PreFlightResponse? = null) {
        val control = playerFragment.contentPlayer
        binding.headerBinding.root.visibility = View.GONE
        // A fatal error pauses the player and shows the error text with its code. The panel gets
        // no click action, so tapping it retries nothing. playMedia replaces this listener for
        // downloaded copies.
        control.setFatalErrorListener { errorCode, error ->
            control.pause()
            showErrorState(ErrorMapper.INSTANCE.getErrorMessage(this, error), errorCode, null, error)
        }
        // Warnings only raise a short toast with a localized text mapped from the error; playback
        // goes on.
        control.setWarningListener { error, _ ->
            val errorResId = ErrorMapper.INSTANCE.getPlayerErrorResId(error)
            Toast.makeText(this, getLocalizedString(this, errorResId), Toast.LENGTH_SHORT).show()
        }

        // Example trace: state 3 arrives while paused, so onPlayerReady fires and startPending
        // becomes true. State 3 then arrives again while playing, so onPlaybackStarted fires and
        // startPending is cleared. Any further state 3 does nothing. If state 3 arrives already
        // playing, both calls fire at once.
        control.addListener { playerState: Int ->
            when (playerState) {
                3 -> {
                    if (lastState == null || playerState != lastState) {
                        if (control.isPlaying) {
                            presenter.onPlaybackStarted()
                        }
                        presenter.onPlayerReady(control)
                        startPending = !control.isPlaying
                    } else if (startPending && control.isPlaying) {
                        // Content held back while ready (until the ads plan is known, or behind a
                        // preroll) reports state 3 again when it starts: that is its start.
                        startPending = false
                        presenter.onPlaybackStarted()
                    }
                }
                // Completion is reported once per change into state 4. Every other state, repeats
                // included, calls onBuffering each time it arrives.
                4 -> {
                    if (lastState == null || playerState != lastState) {
                        presenter.onPlaybackCompleted()
                    }
                }
                else -> presenter.onBuffering()
            }
            // Recorded after handling, so each comparison above sees the previous state rather
            // than the current one.
            lastState = playerState
        }

        // preflightResponse is null on the offline path, because playMedia calls startPlayback
        // without it.
        presenter.start(preflightResponse, control)
    }

    /**
     * Reports whether the fragment has content ready, not whether it is currently playing.
     */
    override fun isPlaying() = playerFragment.isContentReady()

    /**
     * Disables the overlay controls and releases the player before asking for the pin. A correct
     * pin reaches onPinCodeCorrect, which starts playback again through playMedia.
     */
    override fun showPinCodeInput(media: OfflineMedia?) {
        playerFragment.getBinding().playerOverlay.setControlsEnabled(false)
        playerFragment.releasePlayer()
        showPinDialog(false, media)
    }

    /**
     * Releases the player and hides the loading bar. Tapping the error panel retries the current
     * playableId through the presenter.
     */
    override fun onPlaybackError(throwable: Throwable) {
        playerFragment.releasePlayer()
        onPlayerDetached()
        showErrorState(ErrorMapper.INSTANCE.getErrorMessage(this, throwable), onClick = {
            presenter.retry(presenter.playbackState.playableId)
        })
    }

    /**
     * Hands the fragment a block that shows the error and the subscription prompt for the current
     * playableId, then wires the player through startPlayback.
     */
    override fun onPinCodeError(throwable: Throwable) {
        playerFragment.onPlayableAvailable(presenter.playbackState.playableId) {
            onPlaybackError(throwable)
            onPlaybackFailed(ThrowableExtensionsKt.getStatusCodeOrNull(throwable), ThrowableExtensionsKt.getServerMessage(throwable))
        }
        startPlayback()
    }

    /**
     * The order matters: startPlayback installs the generic fatal-error listener, so the
     * downloaded-copy handler has to be set afterwards or it would be overwritten.
     */
    fun playMedia(media: OfflineMedia) {
        playerFragment.playOffline(media, true)
        startPlayback()
        // A downloaded copy's fatal errors go to its own handler, which offers renewing an expired
        // licence.
        playerFragment.contentPlayer.setFatalErrorListener(PlayerErrorHandler(playerFragment.contentPlayer, this))
    }

    /**
     * Does nothing when picture-in-picture is disabled. Otherwise the overlay controls are hidden
     * first, so they do not appear in the small window. rectHint comes from a
     * PlayerContentBoundsEvent.
     */
    private fun enterPictureInPicture(rectHint: Rect?) {
        if (isPipEnabled(this)) {
            playerFragment.getBinding().playerOverlay.setControlsVisible(false)
            enterPictureInPictureMode(PictureInPictureParams.Builder().setSourceRectHint(rectHint).build())
        }
    }

    override fun onPlayerAttached() {
        Toast.makeText(this, getLocalizedString(this, CommonR.string.reset_pin_code_success), Toast.LENGTH_LONG).show()
    }

    override fun onPlayerDetached() {
        binding.loadingBar.setVisibleOrGone(false)
    }

    /**
     * Entitlement errors are shown in requestView, not in the header error panel.
     */
    override fun onEntitlementError(throwable: Throwable) {
        binding.requestView.showError(throwable)
    }

    override fun onPlayerReset() {
        Toast.makeText(this, getLocalizedString(this, CommonR.string.reset_pin_code_failure), Toast.LENGTH_LONG).show()
    }

    /**
     * The metadata is not read. The call only hides requestView and refreshes the pause button
     * from the presenter.
     */
    override fun setPlaybackState(metadata: PlaybackMetadata) {
        binding.requestView.setVisibleOrGone(false)
        updatePauseState()
    }

    fun getSeekOffset(): Long {
        // Distance between the start of the seek window and the current position.
        // Zero when no player is initialized.
        if (!playerFragment.isContentReady()) {
            return 0
        }
        // Example: a dynamic window starting at 60_000 with the position at 90_000 gives 30_000.
        // For a non-dynamic window the offset stays 0, so the result is the absolute position.
        var liveOffset: Long = 0
        val seekWindow = playerFragment.contentPlayer.seekWindow
        if (seekWindow != null && seekWindow.isDynamic) {
            liveOffset = seekWindow.windowStartPosition
        }
        val currentPosition = playerFragment.getCurrentPosition2()
        return abs(liveOffset - currentPosition)
    }

    /**
     * Whole seconds by integer division, so 30_999 ms gives 30. This is the time passed to
     * PlayerControlTracker.
     */
    val currentPositionSeconds: Int
        get() = (getSeekOffset() / 1000).toInt()

    /**
     * DRM support is checked first and ends the flow with an error. After that, a pin stored for
     * playableId asks for input; otherwise the copy plays directly.
     */
    override fun onPinCodeIncorrect(offlineMedia: OfflineMedia, playableId: String) {
        if (!BradatraPlayerView.isDrmSupported()) {
            showErrorState(getLocalizedString(this, CommonR.string.error_drm_not_supported))
            return
        }

        if (localizedStringDatabase.pinStore.hasPin(playableId)) {
            showPinCodeInput(offlineMedia)
        } else {
            playMedia(offlineMedia)
        }
    }

    override fun getBufferedPosition(): Long {
        if (!playerFragment.isContentReady()) {
            return 0
        }
        var bufferedPosition: Long = 0
        val seekWindow = playerFragment.contentPlayer.seekWindow
        if (seekWindow != null && seekWindow.isDynamic) {
            bufferedPosition = seekWindow.windowEndPosition
        }
        return playerFragment.getCurrentPosition2() + bufferedPosition
    }

    /**
     * Returns 0 until content is ready.
     */
    override fun getDuration2(): Long =
        if (playerFragment.isContentReady()) playerFragment.contentPlayer.duration else 0

    /**
     * An alarm alert interrupts playback, while dismiss, snooze and done resume it. The receiver
     * is exported because these broadcasts come from another app.
     */
    fun registerAlarmReceiver() {
        val alarmAlert = "com.android.deskclock.ALARM_ALERT"
        val alarmDismiss = "com.android.deskclock.ALARM_DISMISS"
        val alarmSnooze = "com.android.deskclock.ALARM_SNOOZE"
        val alarmDone = "com.android.deskclock.ALARM_DONE"
        val filter = IntentFilter(alarmAlert)
        with(filter) {
            addAction(alarmDismiss)
            addAction(alarmSnooze)
            addAction(alarmDone)
        }

        val alarmReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    alarmAlert -> playerFragment.onInterruption()
                    alarmDismiss, alarmSnooze, alarmDone -> playerFragment.resumePlayback()
                }
            }
        }

        ContextCompat.registerReceiver(this, alarmReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        // Kept so onDestroy can unregister it.
        this.alarmReceiver = alarmReceiver
    }

    /**
     * Acts only when a subscription URL is configured, taking the features first and the full
     * config second; without one the failure is only logged. The server message is preferred;
     * otherwise the general text is formatted with the code. Confirming opens the URL.
     */
    override fun onPlaybackFailed(errorCode: Int?, errorMessage: String?) {
        logDebug(this, "error message: $errorMessage")
        val subscription = getFeatures(this)?.subscription ?: getConfig(this).features.subscription
        subscription?.url?.let { url ->
            val title = getLocalizedString(this,
                                           CommonR.string.error_dialog_title,
                                           errorCode.toString())
            val message = errorMessage
                    ?: String.format(getLocalizedString(this, CommonR.string.error_failed_general), errorCode)
            val ok = getLocalizedString(this, CommonR.string.player_prompt_subscribe)
            val cancel = getLocalizedString(this, CommonR.string.player_error_cancel)
            showConfirmDialog(title, message, {
                openUrl(this, url)
            }, ok, negativeText = cancel)
        }
    }

    /**
     * Interrupts only when content is ready, so unplugging before playback has no effect. The
     * receiver is not exported, which still lets this system broadcast reach it.
     */
    fun registerNoisyReceiver() {
        val noisyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                    if (playerFragment.isContentReady()) {
                        playerFragment.onInterruption()
                        Log.d("NielsenSdkManager", "pause by unplugging")
                    }
                }
            }
        }

        ContextCompat.registerReceiver(this, noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
                                       ContextCompat.RECEIVER_NOT_EXPORTED)
        this.noisyReceiver = noisyReceiver
    }

    /**
     * Shows the blocked text with no click action, so tapping the panel does nothing.
     */
    fun onPlaybackBlocked() = showErrorState(getLocalizedString(this, CommonR.string.player_error_blocked))

    /**
     *  Create a new presenter for the viewable type of the given properties
     */
    fun setupPresenter(properties: PlayerProperties?, savedInstance: Bundle?) {
        // The old presenter is unsubscribed before it is replaced, so its subscriptions stop
        // calling back into this activity.
        if (::presenter.isInitialized) {
            presenter.unsubscribe()
        }

        // Null properties leave the old presenter in place, already unsubscribed. savedInstance is
        // not read.
        if (properties != null) {
            // Live channels and shows get a presenter built with a Handler; every other type gets
            // PlaybackPresenter.
            val presenter = when (properties.type) {
                ViewableType.LIVE_CHANNEL ->
                    LiveChannelPresenter(properties,
                                         this,
                                         DataManagerHolder.INSTANCE.dataManager,
                                         Handler(),
                                         localizedStringDatabase)
                ViewableType.SHOW ->
                    EpisodePlaybackPresenter(properties,
                                             this,
                                             DataManagerHolder.INSTANCE.dataManager,
                                             Handler(),
                                             localizedStringDatabase)
                else -> {
                    PlaybackPresenter(properties,
                                      this,
                                      DataManagerHolder.INSTANCE.dataManager,
                                      localizedStringDatabase)
                }
            }

            // The new presenter is not subscribed here. onStart subscribes it, and onNewIntent
            // subscribes it right away.
            setPresenter(presenter)
        }
    }

    /**
     * Releases the player if content is ready, then closes the activity.
     */
    override fun onPipModeChanged() {
        onPlayerPrepared()
        finish()
    }

    /**
     * Earlier observers for this owner are removed before observing, so repeated calls do not
     * stack handlers. Each non-null status is cast to ViewableInfo and passed to the handler along
     * with the dialog shown here.
     */
    fun observeConfirmation(viewModel: BillingViewModel2) {
        val confirmationDialog = PurchaseConfirmationDialog { }
        confirmationDialog.show(supportFragmentManager, "ConfirmationDialog")
        viewModel.purchaseUpdates.removeObservers(this)
        viewModel.purchaseUpdates.observe(this) { status ->
            status?.let {
                PlayerPurchaseStatusHandler(confirmationDialog, this).invoke(it as ViewableInfo)
            }
        }
    }

    /**
     * Loads the stream into the fragment, then wires the listeners and starts the presenter with
     * the same preflight.
     */
    fun playWithPreflight(mediaId: String, preFlight: PreFlightResponse) {
        playerFragment.playStream(mediaId, preFlight, true)
        startPlayback(preFlight)
    }

    override fun getOrientationForDevice(): Int = 0

    fun setPresenter(presenter: PlayerView) {
        this.presenter = presenter
    }

    override fun getPlaybackState() = presenter.playbackState

    /**
     * Reattaches the fragment's toolbar, if it has one, as this activity's action bar.
     */
    override fun onPlayerDestroyed() {
        playerFragment.getToolbar()?.let(this::configureToolbar)
    }

    /**
     * Hides the title and shows the up arrow, which onOptionsItemSelected turns into finish(). The
     * options menu is rebuilt for the new bar.
     */
    fun configureToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        invalidateOptionsMenu()
    }

    fun showPinDialog(resubscribe: Boolean, media: OfflineMedia?) {
        // In picture-in-picture no pin can be typed, so an intent flag is set and an error without
        // retry is shown. When the activity leaves picture-in-picture,
        // onPictureInPictureModeChanged reads the flag and subscribes again.
        if (isPipEnabled(this) && isInPictureInPictureMode) {
            intent.putExtra("extra.resubscribe.onpip", true)
            showErrorState(getLocalizedString(this, CommonR.string.enter_pin_code_picture_in_picture),
                           showRetry = false)
        } else {
            // A new dialog is built only when none exists or the previous one is no longer
            // showing. A dialog still showing is left as is, with its earlier media and
            // resubscribe values.
            pinDialog?.let {
                if (!it.isShowing()) {
                    pinDialog = PinCodeDialog(this,
                                              getLocalizedString(this, CommonR.string.enter_pin_code),
                                              resubscribe,
                                              { pinCode ->
                                                  presenter.verifyPinCode(pinCode, media)
                                              }, this::showResetPinDialog)
                    pinDialog?.show()
                }
            } ?: run {
                pinDialog = PinCodeDialog(this,
                                          getLocalizedString(this, CommonR.string.enter_pin_code),
                                          resubscribe,
                                          { pinCode ->
                                              presenter.verifyPinCode(pinCode, media)
                                          }, this::showResetPinDialog)
                pinDialog?.show()
            }
        }
    }

    /**
     * Releases only when content is ready, so extra calls are harmless. It is reached from
     * preparePlayback, onCastAuthorized, onPipModeChanged and onNewIntent.
     */
    override fun onPlayerPrepared() {
        if (playerFragment.isContentReady()) {
            playerFragment.releasePlayer()
        }
    }

    /**
     * Fills the header panel. showRetry toggles tertiaryText, and onClick makes the panel
     * clickable; a tap hides it before running the action. errorCode -1 means no code line, while
     * for example 1002 shows the localized code text with 1002.
     */
    fun showErrorState(text: String, errorCode: Int = -1, onClick: (() -> Unit)? = null, e: Throwable? = null,
                       showRetry: Boolean = true) {
        logError(e)
        binding.headerBinding.tertiaryText.setVisibleOrGone(showRetry)
        binding.headerBinding.primaryText.text = text

        val view = binding.headerBinding.root
        view.visibility = View.VISIBLE
        if (onClick != null) {
            binding.headerBinding.emptyBase.root.visibility = View.VISIBLE
            view.setOnClickListener {
                view.visibility = View.GONE
                onClick()
            }
        } else {
            binding.headerBinding.emptyBase.root.visibility = View.GONE
        }
        if (errorCode != -1) {
            binding.headerBinding.secondaryText.apply {
                this.visibility = View.VISIBLE
                this.text = getLocalizedString(this@PlayerActivity, CommonR.string.player_error_code, errorCode)
            }
        } else {
            binding.headerBinding.secondaryText.visibility = View.GONE
        }
    }

    override fun onViewableChanged(playbackSource: OfflineMedia?) {
        // A null source is ignored; otherwise the copy plays through playMedia.
        playbackSource?.run(this::playMedia)
    }

    override fun findViewable(playableId: String): OfflineMedia? {
        // Looks up a downloaded playback source for the id, which may be null.
        return DownloadFacade.INSTANCE.getPlaybackSource(this, playableId)
    }

    fun updatePauseState() {
        val pauseButton = playerFragment.getBinding().playerOverlay.binding.controllerView
        // Enables or disables pausing on the controller, as decided by the presenter.
        pauseButton.setPauseEnabled(presenter.isPauseEnabled())
    }

    override fun onEntitlementLoaded(entitlementResponse: EntitlementResponse) {
        val metadata = presenter.playbackState

        val extra = intent.getStringExtra("extra.viewable.id")
        // The viewable id from the launch intent wins over the one in the playback state. The last
        // argument flags live channels.
        val analyticsMetadata = CastMetadata(metadata.playableId,
                                                  extra ?: metadata.viewableId,
                                                  metadata.title,
                                                  metadata.description,
                                                  metadata.imageUrl,
                                                  metadata.secondaryImageUrl,
                                                  metadata.type == ViewableType.LIVE_CHANNEL)
        // Without a start position, start from the schedule offset if there is one
        if (playbackPosition2 == 0L) {
            // The schedule offset in seconds becomes milliseconds, so 90 gives 90_000. With no
            // schedule or offset the seek goes to 0.
            seekTo(presenter.playbackState.schedule?.startOffsetSeconds
                           ?.let { TimeUnit.SECONDS.toMillis(it.toInt().toLong()) } ?: 0L)
        }

        // pendingCallback holds the track labels stored by showZapping, or null.
        startCastSession(analyticsMetadata, entitlementResponse.token, playbackPosition2, pendingCallback)
    }

    override fun onPreFlightLoaded(preflight: PreFlightResponse) {
        // Without DRM support, nothing is reset or loaded.
        if (!BradatraPlayerView.isDrmSupported()) {
            showErrorState(getLocalizedString(this, CommonR.string.error_drm_not_supported))
            return
        }

        // When content is not ready yet, the first load goes through playWithPreflight, which also
        // wires the listeners. Otherwise the new playable is loaded into the existing player and
        // the listeners stay as they are.
        playerFragment.contentPlayer.reset()
        if (!playerFragment.isContentReady()) {
            playWithPreflight(presenter.playbackState.playableId, preflight)
        } else {
            playerFragment.loadPlayable(preflight, presenter.playbackState, true)
        }
    }

    /**
     * A wrong pin reopens the dialog with resubscribe set to true.
     */
    override fun onPinCodeIncorrect(media: OfflineMedia?) = showPinDialog(true, media)

    override fun onPinCodeCorrect(media: OfflineMedia) = playMedia(media)

    override fun onPinCodeEntered(viewable: OfflineMedia, pinCode: String) = presenter.verifyPinCode(pinCode, viewable)

    override fun onPlaybackResumed() = playerFragment.resumePlayback()

    override fun preparePlayback() = onPlayerPrepared()

    override fun showLoading() = binding.loadingBar.setVisibleOrGone(true)

    override fun hideLoading() = binding.loadingBar.setVisibleOrGone(false)

    override fun showControls() = playerFragment.getBinding().playerOverlay.showControls(true)

    override fun onViewableLoaded() = hideLoading()

    /**
     * Load errors use the same requestView display as entitlement errors.
     */
    override fun onViewableLoadError(error: Throwable) = onEntitlementError(error)

    /**
     * Ad errors are treated as playback errors: the player is released and a retry is offered.
     */
    override fun onAdsError(error: Throwable) = onPlaybackError(error)

    /**
     * Title and message share the one text view, separated by a newline.
     */
    override fun showError(title: String, message: String) = showErrorState("$title\n$message")

    override fun onCastAuthorized() = onPlayerPrepared()

    override fun startCasting(response: EntitlementResponse) = onEntitlementLoaded(response)

    override fun getContext(): Context = this

    /**
     * Any orientation other than landscape asks for landscape again. The overlay is then reset,
     * the presenter notified and the toolbar reattached.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        playerFragment.resetOverlay()

        presenter.onOrientationChanged()

        playerFragment.getToolbar()?.let(this::configureToolbar)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The theme is set before setContentView, so the layout inflates with it.
        setTheme(CommonR.style.AppTheme_PlayerFullscreenTheme)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_layout)

        // After a recreation the fragment manager already holds the fragment, and reusing it
        // avoids adding a second player.
        val fragment = supportFragmentManager.findFragmentById(R.id.playerHolder)
        if (fragment is PlayerFragment) {
            playerFragment = fragment
        } else {
            // playerFragment might not be created yet
            val ads = getFeatures(this)?.ads ?: getConfig(this).features.ads
            playerFragment =
                    if (ads != null) AdsPlayerFragment.newInstance()
                    else PlayerFragment.create()

            supportFragmentManager.beginTransaction()
                    .replace(R.id.playerHolder, playerFragment)
                    .commit()
        }

        // Missing properties throw IllegalStateException, because without them no presenter exists
        // for onStart.
        val bundle = intent.getBundleExtra("bundle")
        val properties = bundle?.getParcelable<PlayerProperties>("extra.properties")
                ?: throw IllegalStateException("Missing properties extra")
        setupPresenter(properties, savedInstance)

        orientationHelper = OrientationHelper(this) {
            requestedOrientation = it
        }

        binding.requestView.setOverrideTextColor(ConfigProvider.get(this).textColor)

        // Registered once per activity instance and unregistered in onDestroy.
        registerAlarmReceiver()
        registerNoisyReceiver()
    }

    /**
     * When the activity is reused with different player properties, a new presenter is set up,
     * the current playback is stopped and the new presenter is subscribed.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)

        // getIntent still returns the launch intent here, because setIntent is not called, so
        // every later intent is compared with the original properties. Comparison uses
        // PlayerProperties equality.
        val current = intent.getBundleExtra("bundle")
                ?.getParcelable<PlayerProperties>("extra.properties")
        val new = newIntent.getBundleExtra("bundle")
                ?.getParcelable<PlayerProperties>("extra.properties")
        if (new != null && current != new) {
            // Replaces the presenter, releases the current content and subscribes the new
            // presenter at once.
            setupPresenter(new, null)
            onPlayerPrepared()
            presenter.subscribe()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in configureToolbar closes the activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean,
                                               newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // The flag is read and cleared on every change, so a single pin request triggers at most
        // one resubscribe.
        val isResubscribeOnPipExtraExist = intent.getBooleanExtra("extra.resubscribe.onpip", false)
        intent.putExtra("extra.resubscribe.onpip", false)
        val playerTime = currentPositionSeconds
        // Entering picture-in-picture records exit-fullscreen and collapse; leaving it records
        // expand and fullscreen, all at the current second.
        if (isInPictureInPictureMode) {
            PlayerControlTracker.INSTANCE.onExitFullscreen(playerTime)
            PlayerControlTracker.INSTANCE.onCollapse(playerTime)
        } else {
            PlayerControlTracker.INSTANCE.onExpand(playerTime)
            PlayerControlTracker.INSTANCE.onFullscreen(playerTime)
        }

        if (!isInPictureInPictureMode && isResubscribeOnPipExtraExist) {
            // A pin code was requested while in picture-in-picture; subscribe again
            presenter.subscribe()
        }
    }


    override fun onResume() {
        super.onResume()
         // On API 26 and above a focus request is built with media attributes and the listener
         // runs on the main looper; older versions use the stream-based call.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             val handler = Handler(Looper.getMainLooper())
             val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
             val attr = AudioAttributes.Builder()
             attr.setUsage(AudioAttributes.USAGE_MEDIA)
             attr.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
             // Volume keys then adjust the music stream while this activity is in front.
             setVolumeControlStream(AudioManager.STREAM_MUSIC)
             builder.setAudioAttributes(attr.build())
             // With delayed gain accepted, focus may arrive later as AUDIOFOCUS_GAIN, which
             // resumes playback through handleAudioFocus.
             builder.setAcceptsDelayedFocusGain(true)
             builder.setOnAudioFocusChangeListener(focusListener, handler)
             builder.setWillPauseWhenDucked(true)
             audioFocusRequest = builder.build()
             audioFocusRequest?.let {
                 // The result of the request is not checked, so playback is not held back when
                 // focus is denied.
                 audioManager.requestAudioFocus(it)
             }
        } else {
             audioManager.requestAudioFocus(
                     legacyFocusListener,
                     AudioManager.STREAM_MUSIC,
                     AudioManager.AUDIOFOCUS_GAIN)
         }



        // The video surface is marked secure, which keeps it out of screenshots and screen
        // recordings. Nothing happens until the fragment has a view.
        val view = playerFragment.view
        view?.run {
            findViewById<View>(R.id.contentPlayer)?.let {
                (it as BradatraPlayerView).surfaceView.setSecure(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter is subscribed before the bus subscriptions below.
        presenter.subscribe()

        // Each subscription is kept with this activity and released in onStop.
        RxEventBus.instance.events()
            .ofType(AdsInfoEvent::class.java).subscribe { _ ->
                if (isLandscape(this)) {
                    PlayerControlTracker.INSTANCE.onCollapse(currentPositionSeconds)
                } else {
                    PlayerControlTracker.INSTANCE.onExpand(currentPositionSeconds)
                }
                orientationHelper.toggle()
                playerFragment.resetOverlay()
                presenter.onOrientationChanged()
            }
            .let { SubscriptionExtensions.addSubscription(it, this) }

        // Content bounds from the player become the picture-in-picture source rect hint.
        RxEventBus.instance.events().ofType(PlayerContentBoundsEvent::class.java).subscribe { pipRectEvent ->
            enterPictureInPicture(pipRectEvent.rect)
        }.let { SubscriptionExtensions.addSubscription(it, this) }

        ScreenNavigator(this).openPlayerScreen()

        // Episodes with third-party offers open the purchase sheet, and each change in purchase
        // state shows the confirmation flow. Episodes without them trigger a refresh event
        // instead.
        RxEventBus.instance.events().ofType(EpisodeEntry::class.java).subscribe { episodeEntry ->
            val thirdPartyOffers = episodeEntry.episode.offers?.filterIsInstance<OfferInterfaceType.ThirdPartyType>()
            if (!thirdPartyOffers.isNullOrEmpty()) {
                val iapFragment = IapFragment(this, thirdPartyOffers)
                iapFragment.show(iapFragment.castActivity.supportFragmentManager, "IapFragment")
                iapFragment.viewModel.purchaseState
                    .observe(this) { _ -> observeConfirmation(iapFragment.viewModel) }
            } else {
                RxEventBus.instance.post(ShowRefreshEvent())
            }
        }.let { SubscriptionExtensions.addSubscription(it, this) }
    }

    override fun onStop() {
        // This teardown mirrors onStart and onResume: the keyboard is hidden, orientation tracking
        // stops, and focus is abandoned on the branch that matches how it was requested.
        hideSoftKeyboard(this)
        orientationHelper.disable()
        // The focus requested in onResume is abandoned here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocus(legacyFocusListener)
        } else {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        }
        // After this no presenter or bus callbacks reach the activity while it is stopped.
        presenter.unsubscribe()
        SubscriptionExtensions.unsubscribeAll(this)
        PlayerControlTracker.INSTANCE.onClose(currentPositionSeconds)
        // The tag matches the one used when showing the purchase sheet in onStart, so an open
        // sheet is dismissed.
        val iapFragment = supportFragmentManager.findFragmentByTag("IapFragment")
        iapFragment?.let {
            (it as DialogFragment).dismiss()
        }

        // super.onStop runs last, after the teardown above.
        super.onStop()
    }

    override fun onDestroy() {
        // The receivers registered in onCreate go with the activity.
        alarmReceiver?.let { unregisterReceiver(it) }
        noisyReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
