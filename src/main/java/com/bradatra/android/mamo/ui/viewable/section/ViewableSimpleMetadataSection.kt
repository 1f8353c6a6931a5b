/*
 * Shows a viewable's poster, title, subtitle and catch-up text, plus a second poster view that
 * floats in the activity's coordinator layout and moves with the app bar. The content layout is
 * inflated into this view. The floating poster goes into the coordinator and is anchored to the
 * top center of the content's info layout. onEvent fills both posters from a MetadataItem, and
 * each app bar offset runs applyScrollOffset, which slides the floating poster and resizes the
 * info layout to match.
 */
package com.bradatra.android.mamo.ui.viewable.section

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.SimpleMetadataPosterBase
import app.databinding.SimpleMetadataSectionBinding
import app.di.AppDimens
import app.di.DrawableRes
import app.events.EventCallback
import app.extensions.addOffsetChangedListener
import app.extensions.doOnGlobalLayout
import app.extensions.getDimensionPixelSize
import app.extensions.getScrollFraction
import app.extensions.isVisible
import app.extensions.joinNonBlank
import app.extensions.loadImageWithOptions
import app.extensions.setVisibleOrGone
import app.liveevent.LiveEventViews
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import com.bradatra.android.mamo.ui.viewable.models.MetadataItem
import kotlin.math.roundToInt
import ui2.ViewAnimations

class ViewableSimpleMetadataSection(activity: ViewableViewActivity) : FrameLayout(activity), EventCallback<MetadataItem> {

    private val appBarLayout = activity.binding.appBar
    private val coordinatorLayout = activity.binding.coordinatorLayout
    /**
     * Inflated without attaching; setUp adds it to the coordinator layout rather than to this
     * view, so it can move with the app bar scroll.
     */
    private val binding = SimpleMetadataPosterBase.inflate(LayoutInflater.from(context), this, false)
    private var contentBinding = SimpleMetadataSectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Cleared after the first onEvent, so the entry animation plays once and not on each rebind.
     */
    private var shouldAnimate = true

    init {
        setUp()
    }

    override fun onEvent(model: MetadataItem, tag: String?) {
        // Video viewables and channels get the live event icon from their playable; any other type
        // only logs an error, and the rest of the binding still runs.
        when (val viewable = model.viewable) {
            is ViewableInterface.VideoViewable -> {
                LiveEventViews.INSTANCE.bindLiveEventIcon(
                        binding.titleText,
                        contentBinding.sectionLayout,
                        viewable.defaultPlayable,
                        null,
                        true
                )
            }

            is ViewableInterface.Channel -> {
                LiveEventViews.INSTANCE.bindLiveEventIcon(
                        binding.titleText,
                        contentBinding.sectionLayout,
                        viewable.playable,
                        null,
                        true
                )
            }

            else -> Log.e(MetadataItem::class.java.simpleName, "this viewable is not supported")
        }
        // A null or empty URL puts the placeholder in both posters; otherwise the image loads into
        // the floating poster and the callback copies that drawable into the content poster.
        if (model.posterUrl.isNullOrEmpty()) {
            binding.iconImage.setImageResource(DrawableRes.ic_placeholder_poster)
            contentBinding.iconImage.setImageResource(DrawableRes.ic_placeholder_poster)
        } else {
            binding.iconImage.loadImageWithOptions(model.posterUrl, false) { drawable ->
                contentBinding.iconImage.setImageDrawable(drawable)
            }
        }

        applyPosterSize(contentBinding.iconImage, model.isPosterRect)
        applyPosterSize(binding.iconImage, model.isPosterRect)
        contentBinding.footerText.text = model.title
        SharedPreferencesHelper.setAssetTitle(context, model.title)
        // For a show, the season count label and the subtitle are joined with " | "; any other
        // viewable, or a null one, shows only the subtitle.
        contentBinding.descriptionText.text = (model.viewable as? ViewableInterface.Show)
                ?.let { show ->
                    listOf(ModelExtensionsKt.getSeasonCountLabel(show, context), model.subtitle).joinNonBlank(" | ")
                } ?: model.subtitle
        // Null for anything but a program, movie or episode, which leaves the value text empty.
        contentBinding.valueText.text = getPlayableTitle(model.viewable)
        if (shouldAnimate) {
            ViewAnimations.animateIn(binding.root, 330)
            shouldAnimate = false
        }
    }

    private fun getPlayableTitle(viewable: ViewableInterface?): String? {
        val playable = when (viewable) {
            is ViewableInterface.VideoViewable.Program -> viewable.defaultPlayable
            is ViewableInterface.VideoViewable.Movie -> viewable.defaultPlayable
            is ViewableInterface.VideoViewable.Episode -> viewable.defaultPlayable
            else -> null
        }
        return playable?.let { p -> ModelExtensionsKt.getCatchupAvailabilityText(p, context) }
    }

    /**
     * Half the poster's measured height times offset gives both the poster's downward shift and
     * the info layout's extra height. With a height of 200 and offset 0.5, the poster moves down
     * 50 and the info layout becomes 100 + 50 = 150 tall. The base height uses integer division,
     * so a height of 201 gives a base of 100.
     */
    private fun applyScrollOffset(offset: Float) {
        val factor = binding.root.measuredHeight / 2f * offset
        binding.root.translationY = factor
        setMetadataVisible(offset != 1f)
        val view = contentBinding.infoLayout
        val layoutParams = view.layoutParams
        layoutParams.height = (binding.root.measuredHeight / 2
                + factor.roundToInt())
        view.layoutParams = layoutParams
    }

    /**
     * Acts only when the state changes. While the floating poster shows, the info layout is
     * INVISIBLE and keeps its space; once the poster is gone, it turns VISIBLE and the anchor is
     * set again.
     */
    private fun setMetadataVisible(visible: Boolean) {
        val view = binding.root
        if (view.isVisible() != visible) {
            binding.root.setVisibleOrGone(visible)
            contentBinding.infoLayout.visibility = if (visible) View.INVISIBLE else View.VISIBLE
            updateLayoutParams()
        }
    }

    private fun applyPosterSize(view: ImageView, isPosterRect: Boolean) {
        val (width, height) = getPosterSize(view, isPosterRect)
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    private fun getPosterSize(view: ImageView, isPosterRect: Boolean): Pair<Int, Int> {
        val (widthRes, heightRes) = when {
            isPosterRect -> AppDimens.viewable_poster_rect_size to AppDimens.viewable_poster_rect_size
            else -> AppDimens.viewable_poster_width to AppDimens.viewable_poster_height
        }
        val width = view.getDimensionPixelSize(widthRes)
        val height = view.getDimensionPixelSize(heightRes)
        return width to height
    }

    private fun setUp() {
        // Must come before updateLayoutParams, whose cast needs CoordinatorLayout.LayoutParams;
        // the coordinator supplies these when the view is added.
        coordinatorLayout.addView(binding.root)
        updateLayoutParams()
        // measuredHeight is 0 until layout, so the first offset is applied after the poster is
        // laid out; later offsets come from the app bar listener.
        binding.root.doOnGlobalLayout { applyScrollOffset(appBarLayout.getScrollFraction()) }
        appBarLayout.addOffsetChangedListener { offset ->
            applyScrollOffset(offset)
        }
    }

    // Anchors the poster to the top center of the info layout
    private fun updateLayoutParams() {
        binding.root.layoutParams = (binding.root.layoutParams as CoordinatorLayout.LayoutParams).apply {
            anchorId = contentBinding.infoLayout.id
            anchorGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }
}
