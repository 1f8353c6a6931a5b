/*
 * A FrameLayout that shows a viewable's description, metadata rows and related items, filled in by
 * onEvent from a DescriptionItem. Each onEvent clears the header container, sets the description,
 * adds a row for the provider brand and one row per non-empty tag group, then decides whether the
 * description starts collapsed. Tapping the title switches between three lines and full text,
 * animating the content container's height while the title fades out and back in. Tapping a tag
 * chip records two tracker events and opens search for that tag.
 */
package com.bradatra.android.mamo.ui.viewable.section.tab

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.events.EventCallback
import com.google.android.flexbox.FlexboxLayout
import com.bradatra.android.mamo.api.model.RelatedThumbnails
import com.bradatra.android.mamo.api.model.ThumbnailType
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.api.model.ViewableViewFeature
import com.bradatra.android.mamo.ui.search.SearchActivity
import related.ViewableAdapter
import app.extensions.getStringFromRes
import app.extensions.isCollectionEmpty
import app.extensions.setTextOrHide
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import app.localization.getLocalizedStringByLabel
import app.di.AppDimens
import app.di.AppStrings
import app.di.LayoutIds
import app.misc.StringIds
import analytics.tracking.SearchTracker
import analytics.tracking.ViewableViewTracker
import app.ui.binding.ConfigProvider
import app.ui.binding.config
import app.databinding.FlexTagsBinding
import app.databinding.RecyclerSectionBindingBase2
import app.databinding.SingleTextBinding5
import ui2.MarginItemDecoration
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem

class AboutTab(context: Context) : FrameLayout(context), EventCallback<DescriptionItem> {

    private val binding: RecyclerSectionBindingBase2
    var relatedContentAdapter: ViewableAdapter? = null
    /**
     * Starts true and is cleared the first time onEvent applies the collapsible-metadata layout,
     * so later binds leave the user's expand state alone.
     */
    private var collapsed = true

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.viewable_tab_about, this, true)
        applyListMargin()

        // The toggle reads the subtitle's current maxLines rather than the collapsed field, so it
        // also works after onEvent has set maxLines itself.
        binding.titleView.setOnClickListener { toggleDescription(context, it) }
    }

    private fun toggleDescription(context: Context, view: View) {
        // Integer.MAX_VALUE marks the expanded state; any other value, such as the 3 set by
        // onEvent, counts as collapsed and is expanded here.
        if (binding.subtitleView.maxLines == Integer.MAX_VALUE) {
            binding.titleView.text = context.getLocalizedString(StringIds.details_show_more)
            binding.subtitleView.maxLines = 3
            binding.subtitleView.ellipsize = TextUtils.TruncateAt.END
            binding.headerContainer.setVisibleOrGone(false)
        } else {
            binding.titleView.text = context.getLocalizedString(StringIds.details_show_less)
            binding.subtitleView.maxLines = Integer.MAX_VALUE
            binding.subtitleView.ellipsize = null
            binding.headerContainer.setVisibleOrGone(true)
        }

        // The height animator is built after the text and visibility changes, so its measurement
        // sees the new content while view.height still holds the old laid-out size.
        val elapse = animateHeight(binding.contentContainer)
        // With repeatCount 1 and REVERSE, the title fades 1→0 and then back to 1, each half taking
        // the set's 300 ms, while the height animation runs once.
        val fade = ObjectAnimator.ofFloat(binding.titleView, View.ALPHA, 1f, 0f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
        }

        AnimatorSet().apply {
            playTogether(elapse, fade)
            duration = 300
            start()
        }
    }

    /**
     * Measures the view at most as wide as it is now and with unbounded height to get its natural
     * height for the current content, then animates from the laid-out height to that, e.g. 200 px
     * to 480 px.
     */
    fun animateHeight(view: View): ValueAnimator {
        val wMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST)
        val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(wMeasureSpec, hMeasureSpec)

        return ValueAnimator.ofInt(
                view.height,
                view.measuredHeight
        ).apply {
            val layoutParams = view.layoutParams
            addUpdateListener { updateHeight(layoutParams, view, it) }
            // Pins the params to a fixed pixel height so each update frame sets an exact value;
            // after the animation the height stays fixed at the last animated value.
            layoutParams.height = view.height
        }
    }

    companion object {
        private fun openSearchTag(
                headerTv: TextView,
                searchType: String,
                thisApply: TextView,
                tag: String,
                view: View
        ) {
            // Both trackers receive the row's header label text, not the tag that was tapped.
            SearchTracker.INSTANCE.startSearch(headerTv.text.toString())
            ViewableViewTracker.INSTANCE.castButton(searchType, headerTv.text.toString())
            thisApply.context.apply {
                startActivity(SearchActivity.createIntent(thisApply.context, tag))
            }
        }

        private fun updateHeight(
                layoutParams: ViewGroup.LayoutParams,
                view: View,
                animation: ValueAnimator
        ) {
            // Changing the params alone does not re-run layout, so requestLayout is needed for
            // each frame to show.
            layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
    }

    /**
     * Adds a new decoration on each call and picks the margin side from the layout direction; init
     * calls it once.
     */
    fun applyListMargin() {
        val resources = binding.recycler.context.resources
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val margin = resources.getDimensionPixelSize(AppDimens.base_list_layout_margin)
        binding.recycler.addItemDecoration(MarginItemDecoration(isRtl, margin.toFloat()))
    }

    fun addExtraInfoTags(
            headerTv: TextView,
            group: FlexboxLayout,
            tags: List<String>,
            searchType: String
    ) {
        // The group is shown even when every tag is empty and no chip gets added.
        group.visibility = View.VISIBLE
        tags
            .filter { it.isNotEmpty() }
            .forEach { tag ->
                val tv = (DataBindingUtil.inflate<SingleTextBinding5>(
                    LayoutInflater.from(
                        group.context
                    ),
                    LayoutIds.view_clickable_cast,
                    group,
                    false
                )
                    .root as TextView).apply {
                    text = tag
                    // When the app name resource matches a fixed name, ignoring case, the chip
                    // uses the local config's secondary color; otherwise it uses the remote
                    // config's primary color.
                    setTextColor(
                            if (getStringFromRes(AppStrings.app_name).equals(
                                    "Velvetreel",
                                    true
                                )
                            ) {
                                ConfigProvider.from(context).secondaryColor
                            } else {
                                ConfigProvider.getRemoteConfig(context).primaryColor
                            }
                    )
                    setOnClickListener { view ->
                        openSearchTag(headerTv, searchType, this, tag, view)
                    }
                }

                group.addView(tv)
            }
    }

    /**
     * Builds a plain-text row: the value is shown and the chip holder is hidden.
     */
    fun addExtraInfoRow(
            label: String,
            parentView: ViewGroup,
            value: String
    ): FlexTagsBinding {
        val binder: FlexTagsBinding = inflateExtraInfo(label, parentView)
        binder.extraInfoValueTv.text = value
        binder.extraInfoValueTv.visibility = View.VISIBLE
        binder.extraInfoHolder.visibility = View.GONE

        return binder
    }

    /**
     * Builds a chip row: clickable tags fill the flex holder and the plain value text is hidden.
     */
    fun addExtraInfoTagRow(
            label: String,
            parentView: ViewGroup,
            value: List<String>,
            searchType: String
    ): FlexTagsBinding {
        val binder: FlexTagsBinding = inflateExtraInfo(label, parentView)

        val extraInfoTv = binder.extraInfoHeaderTv
        val extraInfoFlexTagsGroup = binder.extraInfoHolder
        addExtraInfoTags(extraInfoTv, extraInfoFlexTagsGroup, value, searchType)
        binder.extraInfoValueTv.setVisibleOrGone(false)

        return binder
    }

    override fun onEvent(model: DescriptionItem, extra: String?) {
        // Clearing first keeps a repeated bind from stacking duplicate rows.
        binding.headerContainer.removeAllViews()
        binding.subtitleView.setTextOrHide(model.description)

        model.providedBy?.let { provider ->
            provider.brand?.let { brand ->
                addExtraInfoRow(context.getLocalizedString(StringIds.details_provided_by), binding.headerContainer, brand)
            }
        }

        model.tagsToRender?.forEach {
            // An explicit title wins; otherwise translationKey must be non-null or the !! throws.
            val title = it.title ?: context.getLocalizedStringByLabel(it.translationKey!!)

            // Groups with null or empty values add no row.
            if (it.values.isCollectionEmpty()) {
                return@forEach
            }

            // searchable must be set for any group with values; searchable groups become chips,
            // others one comma-joined line such as "a, b".
            if (it.searchable!!) {
                addExtraInfoTagRow(title, binding.headerContainer, it.values!!, "tag")
            } else {
                addExtraInfoRow(title, binding.headerContainer, it.values!!.joinToString(", "))
            }
        }

        // takeIf turns an empty list into null, so the run branch below handles both null and
        // empty lists. That branch also runs when related items exist but the feature config or
        // collapsibleMetadata is missing, because the let then yields null.
        model.relatedItems?.takeIf { !it.isEmpty() }?.let {
            setupRelatedContent(it)
            context.config<ViewableViewFeature>()?.collapsibleMetadata?.let {
                // The description is collapsed only the first time collapsible metadata is bound
                if (collapsed) {
                    binding.titleView.setVisibleOrGone(true)
                    binding.headerContainer.setVisibleOrGone(false)
                    binding.subtitleView.maxLines = 3
                    collapsed = false
                }
            }
        } ?: run {
            binding.titleView.setVisibleOrGone(false)
            binding.headerContainer.setVisibleOrGone(true)
            binding.subtitleView.maxLines = Integer.MAX_VALUE
        }
    }

    /**
     * attachToRoot is true, so the row is appended to parentView right away and callers don't add
     * it themselves.
     */
    fun inflateExtraInfo(label: String, parentView: ViewGroup): FlexTagsBinding {
        val binder = DataBindingUtil.inflate<FlexTagsBinding>(
                LayoutInflater.from(context),
                LayoutIds.viewable_view_about_tab_extra_info,
                parentView,
                true
        )
        binder.extraInfoHeaderTv.text = label

        return binder
    }

    fun setupRelatedContent(items: List<ViewableInterface>) {
        // Falls back to POSTER thumbnails when there is no RelatedThumbnails config.
        val type = context.config<RelatedThumbnails>()?.let {
            ThumbnailType.getThumbnailByType(it.thumbnailType)
        } ?: ThumbnailType.POSTER
        // Each call replaces the adapter, and auto-refresh is started on the new one after it is
        // attached to the recycler.
        relatedContentAdapter = ViewableAdapter(items, type)
        binding.recycler.adapter = relatedContentAdapter
        binding.recycler.setVisibleOrGone(true)
        binding.includedSection.textView.setVisibleOrGone(true)
        relatedContentAdapter?.startAutoRefresh()
    }
}
