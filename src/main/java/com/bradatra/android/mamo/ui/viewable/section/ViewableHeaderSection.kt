/*
 * Drives the collapsible header on a viewable's detail screen and keeps the activity's app bar,
 * collapsing toolbar, toolbar title and two play buttons in step with it. Construction applies
 * theme colours, hooks an offset listener so every app-bar collapse fraction moves and scales the
 * large play button, fades the gradient and switches button visibility, and then binds the current
 * header. Binding takes one route: a countdown until the content becomes available, the
 * not-entitled message, live-event handling with clock images and countdowns, or the usual
 * subtitle labels. A single timer field is shared by every countdown route and is cancelled on
 * rebind and on ON_STOP, and the loaded header image recolours the scrim, status bar and gradient.
 */
package com.bradatra.android.mamo.ui.viewable.section

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.palette.graphics.Palette
import app.databinding.ViewableHeaderBinding
import app.databinding.ViewableHeaderImageBinding
import app.extensions.addOffsetChangedListener
import app.extensions.doOnGlobalLayout
import app.extensions.getColorCompat
import app.extensions.getDimensionFloat
import app.extensions.getDimensionPixelSize
import app.extensions.getScreenPosition
import app.extensions.getScrollFraction
import app.extensions.isVisible
import app.extensions.loadImageWithOptions
import app.extensions.setStatusBarColor
import app.extensions.setTextOrHide
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import app.misc.StringResources
import app.di.AppDimens
import app.di.ColorRes
import app.di.DrawableRes
import app.di.IdRes
import app.di.IntegerRes
import app.ui.binding.ConfigProvider
import app.ui.binding.LocaleProvider
import app.ui.util.PlayableKinds
import app.widget.ArrayFloatEvaluator
import com.bradatra.android.mamo.api.model.Playable
import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import com.bradatra.android.mamo.ui.viewable.models.FirstHeader
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * View references are taken from the activity's binding, so the activity must have inflated it
 * before this is built; onPlayClicked is the one action attached to both play buttons wherever
 * playback is allowed.
 */
class ViewableHeaderSection(
    private val activity: ViewableViewActivity,
    viewableHeader: FirstHeader,
    private val onPlayClicked: () -> Unit
) : FrameLayout(
    activity
), LifecycleObserver {

    /**
     * Holds the single countdown shared by the live-start poll, the live countdown and the
     * availability countdown; each route cancels the previous timer before replacing it, or runs
     * after bindViewable has cancelled it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Assigning a new header rebinds at once with animate = true, so a continue-watching label
     * waits for the next layout pass before it is positioned and shown.
     */
    var viewableHeader: FirstHeader = viewableHeader
        set(value) {
            field = value
            bindViewable(true)
        }

    /**
     * Read by updateVisibility: while true, both play buttons are hidden and the toolbar button
     * cannot be clicked.
     */
    private var progressVisible: Boolean = false

    private val toolbarTitle = activity.binding.footerLayout.textView
    private val toolbar = activity.binding.footerLayout.root
    private val playButton = activity.binding.navigationLayout.root as ImageView
    private val toolbarPlayButton = activity.binding.footerLayout.imageView
    private val collapsingToolbar = activity.binding.collapsingToolbar
    private val appBarLayout = activity.binding.appBar
    private val scrollGradient = activity.binding.headerLayout.separatorView

    /**
     * Holds three values for the large play button (x translation, y translation, scale) between
     * the expanded state at start and the collapsed state at end; the zero arrays are replaced in
     * updatePlayButtonLayout.
     */
    private val positionEvaluator = ArrayFloatEvaluator(FloatArray(3), FloatArray(3))
    /**
     * Screen coordinates of the header's play-button anchor, filled by updateButtonOrigin;
     * updatePlayButtonLayout reads them, so the origin must be computed first.
     */
    private val buttonOrigin = FloatArray(2)

    private lateinit var binding: ViewableHeaderImageBinding

    /**
     * The observer is registered only when the context is a LifecycleOwner; otherwise onStop never
     * runs and timers are stopped only by a rebind.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        binding = ViewableHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        // The collapsing toolbar's own title is turned off because updateVisibility shows
        // toolbarTitle once the bar is fully collapsed.
        collapsingToolbar.isTitleEnabled = false

        val color = ConfigProvider.from(context).toolbarBackgroundThemeColor

        setBackgroundColor(color)
        collapsingToolbar.setContentScrimColor(color)
        collapsingToolbar.scrimAnimationDuration =
            resources.getInteger(IntegerRes.viewable_scrim_animation_duration)
                .toLong()

        // Both heights are known only after layout. With a minimal scrim, the scrim appears when
        // just toolbar.height + 1 px of the header remain; otherwise it appears halfway, for
        // example at 300 px on a 600 px header.
        this.doOnGlobalLayout {
            val minimalScrim = resources.getBoolean(IdRes.isMinimalScrim)

            collapsingToolbar.scrimVisibleHeightTrigger =
                if (minimalScrim) toolbar.height + 1
                else height / 2
        }

        // The status bar gets the theme colour with its lightness lowered; applyHeaderBitmap may
        // later replace both this and the scrim colour with a palette colour.
        activity.setStatusBarColor(color.darkenColor())

        // Every offset change feeds the collapse fraction to updateScroll; updateVisibility treats
        // exactly 1 as fully collapsed.
        appBarLayout.addOffsetChangedListener { fraction ->
            updateScroll(fraction)
        }

        // Wait for the toolbar play button to be laid out before positioning
        toolbarPlayButton.doOnGlobalLayout {
            // The origin is computed before the evaluator range because the range is built from
            // it. Later layout changes of the toolbar button recompute only the range and reuse
            // the stored origin.
            updateButtonOrigin()
            updatePlayButtonLayout()
            toolbarPlayButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updatePlayButtonLayout()
            }
        }
        // The first bind is not animated, so any continue-watching label is shown at once instead
        // of after a layout pass.
        bindViewable(false)

        // Tints both the determinate and the indeterminate progress drawables with the accent
        // colour.
        binding.progressBar.run {
            progressDrawable?.setColorFilter(
                ConfigProvider.from(context).accentThemeColor,
                PorterDuff.Mode.SRC_IN
            )
            indeterminateDrawable?.setColorFilter(
                ConfigProvider.from(context).accentThemeColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Darken a color by 10%
     */
    @ColorInt
    fun Int.darkenColor(): Int {
        // Lowers the HSL lightness by 0.10 on its 0..1 scale, so a lightness of 0.60 becomes 0.50,
        // rather than scaling it by ten percent.
        val factor = 0.10f
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(this, hsl)
        hsl[2] -= factor
        return ColorUtils.HSLToColor(hsl)
    }

    /**
     * Start is the offset from the toolbar button to the origin, shifted by half the toolbar
     * button size in x and its full size in y, at scale 1. For origin (540, 700), toolbar button
     * at (900, 60) and size 40, start is (-380, 600, 1). End is (0, -20) with scale 40 / 80 = 0.5
     * when the large button is 80.
     */
    private fun updatePlayButtonLayout() {
        val (toolbarX, toolbarY) = toolbarPlayButton.getScreenPosition()
        val buttonSize = getDimensionFloat(AppDimens.details_page_play_button_size)
        val toolbarButtonSize = getDimensionFloat(AppDimens.viewable_toolbar_play_btn_size)

        positionEvaluator.start = floatArrayOf(
            buttonOrigin[0] - toolbarX - toolbarButtonSize / 2f,
            buttonOrigin[1] - toolbarY - toolbarButtonSize,
            1f
        )

        positionEvaluator.end = floatArrayOf(
            0f,
            -toolbarButtonSize / 2f,
            toolbarButtonSize / buttonSize
        )
    }

    /**
     * @return true if the playable has a start time and the header was updated for it.
     */
    fun handlePlayableStart(playable: Playable?): Boolean {
        // Returns false when there is no start time, and handleLiveEvent's caller then falls back
        // to updateLabels; the start time is read as seconds and converted to milliseconds.
        val startTimeSeconds = playable?.startTimeUtc?.toInt() ?: return false
        val startTimeMillis = TimeUnit.SECONDS.toMillis(startTimeSeconds.toLong())
        var now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val nextDay = LocaleProvider.getTomorrowMidnightMillis("UTC")

        // Picks one of three branches: the event has already started, so play is enabled; it
        // starts before the next UTC midnight, so a per-second countdown runs; or it starts later,
        // so clocks are drawn and a slow poll runs.
        when {
            // Live event is already broadcasting
            now.timeInMillis > startTimeMillis -> {
                playButton.setOnClickListener { onPlayClicked() }

                toolbarPlayButton.setOnClickListener { onPlayClicked() }

                binding.subtitleText.text = null

                activity.invalidateOptionsMenu()
            }
            // Countdown to this live event for today
            startTimeMillis < nextDay!! && startTimeMillis > now.timeInMillis -> startCountdown(
                startTimeMillis,
                now
            )
            // Live event starts later than today
            else -> {
                binding.subtitleText.text = null
                drawClock(startTimeMillis, playButton, View.INVISIBLE)
                drawClock(startTimeMillis, toolbarPlayButton)

                activity.invalidateOptionsMenu()

                // Periodically check whether the countdown for today can start
                timer?.cancel()
                // Runs until the start time and ticks every 5 s. Each tick re-reads tomorrow's UTC
                // midnight, and once the start falls before it the tick cancels this poll and
                // hands over to startCountdown with a fresh current time.
                timer = object : CountDownTimer(startTimeMillis - now.timeInMillis, 5000L) {
                    // Nothing is done at the end, because by then the start time has been reached.
                    override fun onFinish() = Unit
                    override fun onTick(millisUntilFinished: Long) {
                        if (startTimeMillis < LocaleProvider.getTomorrowMidnightMillis("UTC")!! && startTimeMillis > now.timeInMillis) {
                            timer?.cancel()
                            now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                            startCountdown(startTimeMillis, now)
                        }
                    }
                }.start()
            }
        }
        // Every branch above counts as handled, so the caller skips the normal labels.
        return true
    }

    /**
     * The origin is the header's horizontal centre on screen. Vertically it is the header's top
     * plus a fixed offset dimension with a minimal scrim, or plus half the header height
     * otherwise.
     */
    private fun updateButtonOrigin() {
        val (buttonX, buttonY) = getScreenPosition()
        buttonOrigin[0] = buttonX.toFloat() + width / 2
        buttonOrigin[1] = buttonY.toFloat() + if (resources.getBoolean(IdRes.isMinimalScrim))
            getDimensionPixelSize(AppDimens.viewable_play_btn_top_offset)
        else height / 2
        if (playButton.isVisible()) {
            binding.subtitleText.y = buttonOrigin[1] + toolbarPlayButton.height / 2
            // With the play button visible, the subtitle is placed below the origin by half the
            // toolbar button height, plus its own height when it is visible.
            binding.subtitleText.y = buttonOrigin[1] + toolbarPlayButton.height / 2 + if (binding.subtitleText.isVisible()) binding.subtitleText.height else 0
        }
    }

    /**
     * Only a strip the height of the toolbar at the top of the image is sampled, which is the part
     * the collapsed toolbar covers.
     */
    private fun applyHeaderBitmap(bitmap: Bitmap) {
        Palette
            .from(bitmap)
            .setRegion(0, 0, bitmap.width, toolbar.height)
            .generate { palette ->
                val swatch = palette
                    ?.swatches
                    ?.filter { swatch -> ColorUtils.calculateLuminance(swatch.rgb) < 0.5 }
                    ?.maxByOrNull { swatch -> swatch.population }
                    ?: return@generate

                // The chosen swatch is the most populous one with luminance below 0.5; if no
                // swatch qualifies, the theme colours stay as they are.
                collapsingToolbar.setContentScrimColor(swatch.rgb)
                activity.setStatusBarColor(swatch.rgb.darkenColor())
                scrollGradient.setVisibleOrGone(true)
                // The gradient runs from the swatch colour at the top to the app background
                // colour.
                scrollGradient.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        swatch.rgb,
                        ConfigProvider.from(scrollGradient.context).appBackgroundThemeColor
                    )
                )
            }
    }

    /**
     * The large button is moved only for playable content; otherwise updateVisibility keeps it
     * hidden.
     */
    private fun updateScroll(fraction: Float) {
        if (isPlayable()) {
            updateImageTransform(fraction)
        }
        updateBackgroundAlpha(fraction)
        updateVisibility(fraction)
    }

    /**
     * Stores the flag for the next updateVisibility call; the play buttons themselves are not
     * changed here.
     */
    fun setProgressVisible(visible: Boolean) {
        progressVisible = visible
        binding.progressBar.setVisibleOrGone(visible)
    }

    /**
     * The video viewable's playback state takes precedence over the header's own isPlayable flag.
     */
    fun isPlayable(): Boolean {
        val viewable = viewableHeader.videoViewable
        return if (viewable != null) {
            ModelExtensionsKt.getPlaybackState(viewable).playable
        } else {
            viewableHeader.isPlayable
        }
    }

    /**
     * The subtitle starts hidden each time. Continue-watching is shown only when watchedPosition
     * is above 0 and at most the duration minus 20: with duration 1800 the limit is 1780, so 1790
     * shows nothing. Without a duration the limit is -20, so the label never appears.
     */
    private fun updateLabels(animate: Boolean) {
        binding.subtitleText.setVisibleOrGone(false)

        val hasBeenWatched = viewableHeader.watchedPosition > 0

        // Add continue watching to labels
        if (isPlayable() && hasBeenWatched) {
            val timeLeftLimit = (viewableHeader.videoViewable?.defaultPlayable?.duration
                ?: 0) - 20

            if (viewableHeader.watchedPosition <= timeLeftLimit) {
                binding.subtitleText.text = activity.getLocalizedString(StringResources.continue_watching_header)

                if (animate) {
                    this.doOnGlobalLayout {
                        updateButtonOrigin()
                        binding.subtitleText.visibility = View.VISIBLE
                    }
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                }
            }
        }

        // Add episode number to bottom label
        val viewable = viewableHeader.viewable
        // The episode label overwrites the text without touching visibility, so it is seen only if
        // the continue-watching step above made the subtitle visible.
        if (viewable is ViewableInterface.Show) {
            binding.subtitleText.text =
                viewable.selectedEpisode?.defaultPlayable?.id?.let { playableId ->
                    ModelExtensionsKt.findEpisodeByPlayableId(viewable as ViewableInterface.Show, playableId)
                }?.let { ModelExtensionsKt.getSeasonEpisodeLabel(it, activity) }
        }

        // Set click listeners on the play buttons
        playButton.setOnClickListener { onPlayClicked() }

        toolbarPlayButton.setOnClickListener { onPlayClicked() }
    }

    /**
     * Only a Channel or VideoViewable whose playable kind is LIVE_EVENT is handled; any other type
     * or kind returns false, so bindViewable shows the normal labels.
     */
    fun handleLiveEvent(vi: ViewableInterface?) : Boolean {
        val playable = when (vi) {
            is ViewableInterface.Channel -> {
                if (PlayableKinds.getChannelPlayableKind(vi) != PlayableKind.LIVE_EVENT) return false

                vi.playable
            }
            is ViewableInterface.VideoViewable -> {
                if (PlayableKinds.getViewablePlayableKind(vi) != PlayableKind.LIVE_EVENT) return false

                vi.defaultPlayable!!
            }
            else -> return false
        }
        return handlePlayableStart(playable)
    }

    /**
     * Shows a countdown until [startTime] and restores the play buttons when it finishes.
     */
    private fun startCountdown(startTime: Long, now: Calendar) {
        // Clock images replace both play icons, and the click listeners are removed, so play stays
        // disabled until onFinish restores it.
        drawClock(startTime, playButton, View.INVISIBLE)
        drawClock(startTime, toolbarPlayButton)

        activity.invalidateOptionsMenu()

        playButton.setOnClickListener(null)
        toolbarPlayButton.setOnClickListener(null)

        timer?.cancel()
        // Ticks every second. onFinish puts back the play icons, clears the subtitle, recomputes
        // visibility for the current scroll, refreshes the menu and reattaches the play listeners.
        timer = object : CountDownTimer(startTime - now.timeInMillis, 1000) {
            override fun onFinish() {
                timer?.cancel()
                timer = null
                playButton.setImageResource(DrawableRes.ic_play_btn)
                toolbarPlayButton.setImageResource(DrawableRes.ic_play_btn)
                binding.subtitleText.text = null
                updateVisibility(appBarLayout.getScrollFraction())
                activity.invalidateOptionsMenu()
                // Restore click listeners
                playButton.setOnClickListener { onPlayClicked() }
                toolbarPlayButton.setOnClickListener { onPlayClicked() }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Each tick writes the localized "starting in" prefix followed by the formatted
                // remaining time.
                binding.subtitleText.text =
                    context?.getLocalizedString(
                        StringResources.viewable_live_event_starting_in
                    ) + " " + LocaleProvider.formatDurationText(millisUntilFinished, false)
            }
        }.start()
    }

    /**
     * Shows the not-entitled message in the header label.
     */
    fun showEntitlementLabel() {
        binding.subtitleText.setVisibleOrGone(true)
        // The message comes from the features object when there is one, otherwise from the
        // config's features; both play buttons still call onPlayClicked.
        binding.subtitleText.setTextOrHide(
            (ConfigProvider.getFeatures(context)?.viewableView
                ?: ConfigProvider.getConfig(context).features.viewableView)?.notEntitledMessage
        )

        playButton.setOnClickListener { onPlayClicked() }
        toolbarPlayButton.setOnClickListener { onPlayClicked() }
    }

    /**
     * Draws an analog clock showing [startTime] into [view].
     */
    fun drawClock(
        startTime: Long,
        view: ImageView,
        integer: Int? = null,
    ) {
        // Renders a clock off screen into a bitmap. The clock is measured unspecified, then laid
        // out as a square of details_page_play_button_size, and the bitmap is taken from its
        // drawing cache before the cache is turned off again.
        val clock = LiveAnalogClock(context)
        clock.setClock(startTime)
        clock.setColor(getColorCompat(ColorRes.viewable_view_control), false, 0.72, integer)
        clock.setBackgColor(getColorCompat(ColorRes.viewable_loading_bg), 0.27)
        clock.isDrawingCacheEnabled = true
        clock.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        clock.layout(
            0,
            0,
            resources.getDimensionPixelSize(AppDimens.details_page_play_button_size),
            resources.getDimensionPixelSize(AppDimens.details_page_play_button_size)
        )
        clock.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(clock.drawingCache)
        view.setImageBitmap(bitmap)
        clock.isDrawingCacheEnabled = false
    }

    fun updateBackgroundAlpha(fraction: Float) {
        // Alpha stays 0 until the header is half collapsed. Between 0.5 and 1 it is 1 - (4f - 3)²,
        // so it is 0 at 0.5, 0.75 at 0.625, 1 at 0.75 and 0 again at 1.
        scrollGradient.alpha = when (fraction) {
            in 0.5f..1.0f -> {
                val shifted = fraction * 4 - 3
                -shifted * shifted + 1
            }
            else -> 0f
        }
    }

    fun updateImageTransform(fraction: Float) {
        // Reads the three values the evaluator gives for this fraction, with the shared third
        // value used as the scale on both axes.
        val result = positionEvaluator.evaluateAll(fraction)

        playButton.translationX = result[0]
        playButton.translationY = result[1]
        playButton.scaleX = result[2]
        playButton.scaleY = result[2]
    }

    fun bindViewable(animate: Boolean) {
        // Cancelling first stops a countdown from the previous header from writing into the
        // subtitle.
        timer?.cancel()
        toolbarTitle.text = viewableHeader.title

        // Only bitmap drawables reach the palette step; other drawable types leave the theme
        // colours in place.
        val onLoaded: (Drawable) -> Unit = { drawable ->
            if (drawable is BitmapDrawable) {
                drawable.bitmap?.let { applyHeaderBitmap(it) }
            }
        }

        binding.badgeIcon.loadImageWithOptions(
            when (viewableHeader.viewable) {
                is ViewableInterface.Show -> {
                    val show = viewableHeader.viewable as ViewableInterface.Show
                    val selectedEpisode = show.selectedEpisode
                    // For a show, the selected episode's header image takes priority over the
                    // show's own image.
                    selectedEpisode?.headerImage ?: show.headerImage
                }
                else -> {
                    viewableHeader.headerImage
                }
            },
            callback = onLoaded
        )

        // When the video viewable has a future playable, the header shows the entitlement message
        // if that playable is not playable, or otherwise runs a countdown to its availability.
        // Without a future playable, or without a video viewable, the header's isPlayable flag
        // chooses between live-event or label handling and the entitlement message.
        val viewable = viewableHeader.videoViewable
        if (viewable != null) {
            ModelExtensionsKt.getPlaybackState(viewable)
                .playableInFuture
                ?.let { playable ->
                    val show = viewableHeader.viewable
                    val episodeId = viewableHeader.playableId
                    val episode = if (show is ViewableInterface.Show && episodeId != null) {
                        ModelExtensionsKt.findEpisodeByPlayableId(show, episodeId)
                    } else {
                        null
                    }

                    if (!playable.playable) {
                        showEntitlementLabel()
                    } else {
                        // Video will be playable at a specific time
                        val becomingAvailable = TimeUnit.SECONDS.toMillis(playable.secondsUntilPlayable)
                        // Ticks every second until the content becomes available; onFinish hides
                        // and clears the subtitle, recomputes visibility and the origin, then
                        // builds the normal labels.
                        timer = object : CountDownTimer(becomingAvailable, 1000L) {
                            override fun onFinish() {
                                timer?.cancel()
                                timer = null
                                binding.subtitleText.visibility = View.GONE
                                binding.subtitleText.text = null
                                binding.subtitleText.text = null
                                updateVisibility(appBarLayout.getScrollFraction())
                                updateButtonOrigin()
                                updateLabels(false)
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                binding.subtitleText.visibility = View.VISIBLE
                                val episodeLabel = episode?.let { ModelExtensionsKt.getSeasonEpisodeLabel(it, activity) }

                                // Less than a day left: show the remaining time, otherwise the date it becomes available
                                if (millisUntilFinished < TimeUnit.SECONDS.toMillis(86400L)) {
                                    val viewableAvailable = activity.getLocalizedString(StringResources.viewable_available_time_header)
                                    binding.subtitleText.text =
                                        if (episodeLabel != null) "$episodeLabel - $viewableAvailable"
                                        else viewableAvailable
                                    binding.subtitleText.append(
                                        " " + LocaleProvider.formatDurationText(millisUntilFinished, true))
                                } else {
                                    val viewableAvailable = activity.getLocalizedString(StringResources.viewable_available_date_header)
                                    binding.subtitleText.text =
                                        if (episodeLabel != null) "$episodeLabel - $viewableAvailable"
                                        else viewableAvailable
                                    binding.subtitleText.append(
                                        " " + LocaleProvider.formatDayMonth(TimeUnit.SECONDS.toMillis(playable.playableAtDate)))
                                }
                            }
                        }.start()

                        // Set click listeners on the play buttons
                        playButton.setOnClickListener { onPlayClicked() }
                        toolbarPlayButton.setOnClickListener { onPlayClicked() }
                    }
                }
                ?: run {
                    // This is the same decision as the branch for a header without a video
                    // viewable.
                    if (viewableHeader.isPlayable) {
                        if (!handleLiveEvent(viewableHeader.viewable)) {
                            updateLabels(animate = animate)
                        }
                    } else {
                        showEntitlementLabel()
                    }
                }
        } else if (viewableHeader.isPlayable) {
            if (!handleLiveEvent(viewableHeader.viewable)) {
                updateLabels(animate = animate)
            }
        } else {
            showEntitlementLabel()
        }
    }

    /**
     * @param fraction collapse fraction of the app bar; at 1 the toolbar title and the
     * toolbar play button are shown instead of [playButton].
     */
    private fun updateVisibility(fraction: Float) {
        // The header counts as collapsed only at exactly 1. At 0.99 the large button is still
        // shown and the toolbar button stays visible but transparent and unclickable.
        val isCollapsed = fraction == 1f
        toolbarTitle.setVisibleOrGone(isCollapsed)
        playButton.setVisibleOrGone(!isCollapsed && isPlayable() && !progressVisible)
        toolbarPlayButton.setVisibleOrGone(isPlayable() && !progressVisible)
        toolbarPlayButton.isClickable = isCollapsed && !progressVisible
        toolbarPlayButton.alpha = if (isCollapsed) 1f else 0f
    }

    /**
     * Cancels any running countdown. No ON_START handler restarts it; a new one begins only when a
     * binding route runs again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timer?.cancel()
    }

    companion object
}
