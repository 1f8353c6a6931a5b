/*
 * Renders each viewable of a collection block as a tall poster card in a RecyclerView. For every
 * bind, bindItem first clears the recycled views, then picks a per-type binder (movie, show,
 * channel, episode, program) that chooses a poster URL and loads it. Live-event badges are added
 * where needed, and then the block's featured UI config applies an optional overlay tint and a
 * nested, non-scrolling metadata list. A single timer field is shared by all cards, and touching
 * any card cancels it. The item count is every edge for a carousel block and at most one
 * otherwise.
 */
package com.bradatra.android.mamo.ui.contentlist.longview

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collectionui.CollectionAdapter
import collectionui.ColorParser
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.api.model.ViewableInterface.Channel
import com.bradatra.android.mamo.api.model.ViewableInterface.Show
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable.Episode
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable.Movie
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable.Program
import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt.hasEntitlement
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.purchase.views.LockView
import app.databinding.CardContentBinding
import app.details.DetailsMapper
import common.DisplayUtils
import app.extensions.loadImage
import app.extensions2.LogExtensionsKt.logDebug
import app.extensions.setVisibleOrGone
import app.liveevent.LiveEventViews
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import ui.startpage.BaseCollectionAdapter
import app.ui.binding.ThemeColors
import app.ui.util.PlayableKinds
import device.DeviceChecks.isTablet
import java.util.Timer

class LongViewItemAdapter(
    collectionBlockInterface: BlockInterface.CollectionBlockInterface,
    val onPlayButtonClicked: (ViewableInterface, String) -> Unit,
) : BaseCollectionAdapter(collectionBlockInterface) {
  /**
   * Shared by every holder this adapter creates. This class only ever cancels and clears it, from
   * the touch listener set in onCreateViewHolder.
   */
  var timer: Timer? = null

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    // The generic inflate result is cast to CardContentBinding, so the row layout must produce
    // that binding type or a ClassCastException is thrown here.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        LayoutIds.row_start_page_longview,
        parent,
        false
    ) as CardContentBinding

    val holder = ItemViewHolder(binding)

    // Any touch on an item stops a running timer
    holder.itemView.setOnTouchListener { _, _ ->
      timer?.cancel()
      timer = null
      // Returning false leaves the touch unconsumed, so the click listener set in bindItem still
      // fires after the timer is cancelled.
      false
    }

    return holder
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bindItem(holder as ItemViewHolder, position)
  }

  /**
   * Holders are recycled, and the type-specific binders only switch badges and backgrounds on,
   * never off. Clearing them here stops a previous item's poster, live labels or tint from showing
   * on the new item.
   */
  fun resetViews(holder: ItemViewHolder) {
    holder.posterImage.setImageBitmap(null)

    holder.liveTv.setVisibleOrGone(false)
    holder.liveTvText.setVisibleOrGone(false)
    holder.liveEventIcon.setVisibleOrGone(false)
    holder.airingTimeContainer.setVisibleOrGone(false)
    holder.liveEventProgressContainer.setVisibleOrGone(false)
    holder.imageOverlay.background = null
    holder.metadataContainer.background = null
  }

  fun bindItem(holder: ItemViewHolder, position: Int) {
    resetViews(holder)

    // A null edge list or a null node yields null here. The card then stays in its reset, empty
    // state.
    val viewable = collectionBlock.viewables.edges?.get(position)?.node

    if (viewable == null) {
      Log.d("FeaturedItemAdapter", "viewable is null, position is" + position)
      return
    }

    val layoutParams = holder.relativeImage.layoutParams as ConstraintLayout.LayoutParams
    // The poster area is sized from the screen width, not from the parent. For example, a 1080 px
    // wide screen gives a height of 1620 px.
    layoutParams.height = (DisplayUtils.screenWidth(holder.itemView.context) * 1.5).toInt()
    holder.relativeImage.layoutParams = layoutParams

    val toolbarGradient = androidx.core.content.ContextCompat.getDrawable(holder.itemView.context,
        DrawableRes.toolbar_gradient) as LayerDrawable
    val gradientTop = toolbarGradient.findDrawableByLayerId(ViewIds.gradientTop) as GradientDrawable
    // The top layer fades from the theme's primary colour to 0x0, which is fully transparent.
    gradientTop.colors = intArrayOf(ThemeColors.palette(holder.itemView.context).primaryColor, 0x0)
    // View.setForeground exists for all views only from API 23, so older devices show the poster
    // without the gradient.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      holder.posterImage.foreground = toolbarGradient
    }

    holder.itemView.setOnClickListener { openViewable(holder.itemView, viewable) }

    // The play button is shown only when a saved session exists.
    if (SharedPreferencesHelper.getSession(holder.itemView.context) != null) {
      holder.cardButtonPlay.visibility = View.VISIBLE
    } else {
      holder.cardButtonPlay.visibility = View.GONE
    }

    holder.cardButtonPlay.setOnClickListener {
      Log.d("LongView", "type of Viewable Interface " + viewable.typeName)
      // Without an entitlement, pressing play opens the item like a card tap. With one, the
      // callback receives the viewable and its id.
      if (!hasEntitlement(viewable)) {
        openViewable(holder.itemView, viewable)
      } else {
        onPlayButtonClicked.invoke(viewable, viewable.id)
      }
    }

    when (viewable) {
      is VideoViewable.Movie -> {
        bindMovie(holder, viewable)

        if (PlayableKinds.getViewablePlayableKind(viewable as VideoViewable) == PlayableKind.LIVE_EVENT) {
          LiveEventViews.INSTANCE.bindLiveEventIcon(
            holder.liveEventIcon,
            holder.airingTimeContainer,
            viewable.getDefaultPlayable(),
            holder.liveEventProgressContainer,
            false
          )
        }
      }
      is Show -> {
        // For a show, the badge depends on its selected episode. A show with no selected episode
        // never gets a live-event badge.
        bindShow(holder, viewable)

        val episode = viewable.selectedEpisode
        if (episode != null && PlayableKinds.getViewablePlayableKind(episode) == PlayableKind.LIVE_EVENT) {
          LiveEventViews.INSTANCE.bindLiveEventIcon(
            holder.liveEventIcon,
            holder.airingTimeContainer,
            episode.getDefaultPlayable(),
            holder.liveEventProgressContainer,
            false
          )
        }
      }
      is Channel -> {
        bindChannel(holder, viewable)

        if (PlayableKinds.getChannelPlayableKind(viewable) == PlayableKind.LIVE_EVENT) {
          // bindChannel has just shown the live TV label. For a live-event channel it is hidden
          // again so that only the live-event icon and airing time appear.
          holder.liveTv.setVisibleOrGone(false)
          LiveEventViews.INSTANCE.bindLiveEventIcon(
            holder.liveEventIcon,
            holder.airingTimeContainer,
            viewable.playable,
            holder.liveEventProgressContainer,
            false
          )
        }
      }
      is Episode -> {
        bindEpisode(holder, viewable)

        if (PlayableKinds.getViewablePlayableKind(viewable as VideoViewable) == PlayableKind.LIVE_EVENT) {
          LiveEventViews.INSTANCE.bindLiveEventIcon(
            holder.liveEventIcon,
            holder.airingTimeContainer,
            viewable.getDefaultPlayable(),
            holder.liveEventProgressContainer,
            false
          )
        }
      }
      is Program -> {
        bindProgram(holder, viewable)

        if (PlayableKinds.getViewablePlayableKind(viewable as VideoViewable) == PlayableKind.LIVE_EVENT) {
          LiveEventViews.INSTANCE.bindLiveEventIcon(
            holder.liveEventIcon,
            holder.airingTimeContainer,
            viewable.getDefaultPlayable(),
            holder.liveEventProgressContainer,
            false
          )
        }
      }
      else -> {
        logDebug(holder, "$holder received an unexpected item: $viewable")
        // Returning here also skips the overlay and metadata styling below, so an unexpected item
        // keeps a fully reset card.
        return
      }
    }

    // Without a featured UI config, the overlay and metadata backgrounds stay cleared from
    // resetViews.
    val collectionUI = collectionBlock.featuredItemUIConfig ?: return

    collectionUI.collectionLayoverColor?.let { ColorParser.parseColor(it) }?.toInt()?.let { color ->
      val finalBackgroundColor: Int = if (collectionUI.collectionLayoverOpacity != null) {
        // Opacity is a percentage mapped onto the 0..255 alpha range. For example, 50 gives 50 /
        // 100.0 * 255 = 127.5, which truncates to 127. Values outside 0..100 give an alpha outside
        // 0..255, which setAlphaComponent rejects with an exception.
        val opacity = (collectionUI.collectionLayoverOpacity.toInt() / 100.0 * 255).toInt()
        ColorUtils.setAlphaComponent(color, opacity)
      } else {
        color
      }

      holder.imageOverlay.setBackgroundColor(finalBackgroundColor)
    }

    val context = holder.contentContainer.context
    // Tablets use the medium-screen style and other devices the small-screen style. Either one may
    // be missing, which leaves layouts null.
    val screenStyles = if (isTablet(context)) collectionUI.mediumScreenStyle?.layoutObjects else
      collectionUI.smallScreenStyle?.layoutObjects
    val layouts = screenStyles

    // If there are no layout objects, the nested list and the metadata container are not touched
    // on this bind.
    if (!layouts.isNullOrEmpty()) {
      // Disabling both scroll directions stops the nested list from taking gestures inside the
      // card, so it only shows its fixed rows. A new layout manager and adapter are attached on
      // every bind.
      holder.contentContainer.layoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
          return false
        }

        override fun canScrollHorizontally(): Boolean {
          return false
        }

        override fun supportsPredictiveItemAnimations(): Boolean {
          return false
        }
      }

      val adapter = CollectionAdapter(
          context,
          layouts,
          viewable,
          false,
          false,
          false
      )

      holder.contentContainer.adapter = adapter

      holder.metadataContainer.setVisibleOrGone(true)

      collectionUI.metadataContainerColor?.let { ColorParser.parseColor(it) }?.toInt()?.let { color ->
        val finalBackgroundColor: Int = if (collectionUI.metadataContainerOpacity != null) {
          // This uses the same percentage-to-alpha mapping as the overlay tint above, but with the
          // metadata container's own colour and opacity.
          val opacity = (collectionUI.metadataContainerOpacity.toInt() / 100.0 * 255).toInt()
          ColorUtils.setAlphaComponent(color, opacity)
        } else {
          color
        }

        holder.metadataContainer.setBackgroundColor(finalBackgroundColor)
      }
    }
  }

  /**
   * Loads the URL into the poster view of the given holder.
   */
  fun loadPoster(url: String, holder: ItemViewHolder) {
    val view = holder.posterImage
    val displayWidth = DisplayUtils.screenWidth(view.context)
    view.loadImage(url)
  }

  /**
   * Only the first broadcast in broadcastsFromLive is shown, and a non-empty featured poster is
   * preferred over the plain poster. If the list is null or empty, the card keeps the live label
   * but has no poster and no time range.
   */
  fun bindChannel(holder: ItemViewHolder, data: Channel) {
    holder.liveTv.setVisibleOrGone(true)

    data.broadcastsFromLive?.firstOrNull()?.let { broadcast ->
      Log.d("LongView", " poster featured: " + broadcast.posterFeatured)

      if (broadcast.posterFeatured.isNullOrEmpty()) {
        broadcast.poster?.let { loadPoster(it, holder) }
      } else {
        broadcast.posterFeatured?.let { loadPoster(it, holder) }
      }

      holder.liveTvText.setVisibleOrGone(true)
      holder.liveTvText.text = DetailsMapper.formatTimeRange(
          holder.itemView.context, broadcast.start, broadcast.stop)
    }
  }

  /**
   * Poster precedence is: the episode's featured poster, then the show's featured poster, then the
   * episode's poster, then the show's poster. For example, if the episode's featured poster is
   * empty and the show's is set, the else branch picks the show's featured poster.
   */
  fun bindEpisode(holder: ItemViewHolder, data: Episode) {
    val imageUrl: String? = when {
      data.posterFeatured.isNullOrEmpty() && data.show?.posterFeatured.isNullOrEmpty() -> {
        if (!data.poster.isNullOrEmpty()) data.poster else data.show?.poster
      }
      else -> {
        if (!data.posterFeatured.isNullOrEmpty()) data.posterFeatured else data.show?.posterFeatured
      }
    }

    loadImageIfPresent(holder, imageUrl, hasEntitlement(data))
  }

  fun bindMovie(holder: ItemViewHolder, data: Movie) {
    val imageUrl: String? = when {
      // A null or empty featured poster falls back to the plain poster. That poster may itself be
      // null, in which case nothing is loaded. Programs and shows follow the same rule.
      data.posterFeatured.isNullOrEmpty() -> data.poster
      else -> data.posterFeatured
    }

    loadImageIfPresent(holder, imageUrl, hasEntitlement(data))
  }

  fun bindProgram(holder: ItemViewHolder, data: Program) {
    val imageUrl: String? = when {
      data.posterFeatured.isNullOrEmpty() -> data.poster
      else -> data.posterFeatured
    }

    loadImageIfPresent(holder, imageUrl, hasEntitlement(data))
  }

  fun bindShow(holder: ItemViewHolder, data: Show) {
    val imageUrl: String? = when {
      data.posterFeatured.isNullOrEmpty() -> data.poster
      else -> data.posterFeatured
    }

    loadImageIfPresent(holder, imageUrl, hasEntitlement(data))
  }

  /**
   * A null URL loads nothing, so the poster stays cleared from resetViews.
   */
  fun loadImageIfPresent(holder: ItemViewHolder, imageUrl: String?, hasEntitlement: Boolean) {
    imageUrl?.let { loadPoster(it, holder) }
  }

  public override fun getItemCount(): Int {
    // A carousel block shows every edge, or 0 if the edge list is null. Any other block shows at
    // most one card. For example, five edges give 1, and a null first edge gives 0.
    return if (block.typeName == "FeaturedCarouselCollection")
      collectionBlock.viewables.edges?.size ?: 0
    else if (collectionBlock.viewables.edges?.firstOrNull() != null) 1 else 0
  }

  /**
   * Looks up the card's views once, when the holder is created, so binding does not search the
   * view tree. The field names give each view's role here and differ from the binding's names; for
   * example, liveEventIcon is the header's subtitle text.
   */
  class ItemViewHolder(binding: CardContentBinding) : RecyclerView.ViewHolder(binding.root) {
    val posterImage: ImageView = binding.imageView
    val liveTv: TextView = binding.cardHeader.titleText
    val liveTvText: TextView = binding.cardHeader.timeText
    val liveEventIcon: TextView = binding.cardHeader.subtitleText
    val lockView: LockView = binding.cardHeader.lockView
    val airingTimeContainer: LinearLayout = binding.cardHeader.contentLayout
    val liveEventProgressContainer: LinearLayout = binding.cardHeader.infoLayout
    val imageOverlay: View = binding.cardHeader.overlayView
    val contentContainer: DesignedUIRecyclerView = binding.cardHeader.recyclerView
    val metadataContainer: FrameLayout = binding.cardHeader.container
    val relativeImage: RelativeLayout = binding.rootLayout
    val cardButtonPlay: CardView = binding.card
  }
}
