/*
 * Binds a promo block row on the start page. bindViewHolder first clears what a recycled holder
 * kept from its last block, then loads the background image. Only when the block has a designed UI
 * does it tint the overlay, align and color the metadata container, and fill the nested list. The
 * three function fields go to BlockAdapter as its open-list and call-to-action callbacks.
 */
package com.bradatra.android.mamo.ui.promoblock

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import collectionui.BlockAdapter
import collectionui.ColorParser
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.PromoBlockCTATarget
import com.bradatra.android.mamo.api.model.collectionUI.BlockUI
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity
import app.databinding.RelatedContentBinding
import common.DisplayUtils.screenWidth as getScreenWidth
import app.extensions.getDimensionPixelSize
import app.extensions.loadImageWithOptions
import app.extensions.logDebug
import app.extensions.setVisibleOrGone
import app.di.AppDimens
import app.di.LayoutIds
import startpage.StartPageRowItem
import ui.startpage.StartPageRowViewHolder
import device.DeviceChecks.isTablet
import app.ui.util.AppContextKt.openUrl
import app.ui.util.AppContextKt.openWebActivity

class PromoBlockViewItem(
  private val promoBlock: BlockInterface.PromoBlock,
  private val showMetadata: Boolean = false
) : StartPageRowItem(promoBlock) {

  private val contentListAction: (Context, String) -> Unit = ContentListLauncher
  /**
   * Opens the collection as a viewable list, titled with the block's title or an empty string when
   * there is none.
   */
  private val viewableListAction: (Context, String) -> Unit = { context, collectionID ->
    context.startActivity(ViewableListActivity.createIntent(context, collectionID, promoBlock.title ?: ""))
  }
  /**
   * WEBVIEW and SELF open the URL in the in-app web activity, and BLANK hands it to openUrl; any
   * other target is only logged, so the tap does nothing.
   */
  private val ctaAction: (Context, String) -> Unit = { context, url ->
    when (promoBlock.ctaTargetEnum) {
      PromoBlockCTATarget.WEBVIEW, PromoBlockCTATarget.SELF -> openWebActivity(context, url)
      PromoBlockCTATarget.BLANK -> openUrl(context, url)
      else -> logDebug("PromoBlockCTATarget ${promoBlock.ctaTargetEnum} is not recognised")
    }
  }

  override fun bindViewHolder(viewHolder: StartPageRowViewHolder, position: Int) {
    // Throws ClassCastException if the row is given a holder of another type.
    viewHolder as PromoBlockViewHolder

    // Holders are recycled, so without this a block with no designed UI would keep the previous
    // block's tint, container color and list adapter.
    resetViews(viewHolder)

    promoBlock.image?.let { imageURI ->
      loadImage(imageURI, viewHolder.promoBlockBackground)
    }

    promoBlock.designedBlockUI?.let { blockUI ->
      applyBlockLayover(viewHolder, blockUI)
      applyContainerLayout(viewHolder, blockUI, viewHolder)
      setUpRecyclerView(viewHolder, blockUI)
    }
  }

  private fun resetViews(holder: PromoBlockViewHolder) {
    holder.promoBlockOverLayer.background = null
    holder.metadataContainer.background = null
    holder.blockUIRecyclerView.adapter = null
  }

  private fun loadImage(imageURI: String, imageView: ImageView) {
    // Landscape requests the fixed featured width, and portrait requests the full screen width;
    // the height is always the featured height, and center-crop fills that box.
    val isLandscape = imageView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val width = if (isLandscape) {
      imageView.getDimensionPixelSize(AppDimens.start_page_featured_width)
    } else {
      getScreenWidth(imageView.context)
    }

    val height = imageView.getDimensionPixelSize(AppDimens.start_page_featured_height)
    imageView.loadImageWithOptions(imageURI, centerCrop = true, width = width, height = height)
  }

  private fun applyBlockLayover(holder: PromoBlockViewHolder, ui: BlockUI) {
    // Opacity is read as a percentage and scaled to 0–255 with truncation, so 50 gives 127. With
    // no opacity the parsed color keeps its own alpha, and a color that does not parse leaves the
    // overlay cleared.
    ui.blockLayoverColor?.let { layoverColor ->
      ColorParser.parseColor(layoverColor)?.let { color ->
        val alpha = ui.blockLayoverOpacity?.let { (it.toInt() / 100.0 * 255.0).toInt() }
        val colorWithAlpha = if (alpha != null) androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha) else color
        holder.promoBlockOverLayer.setBackgroundColor(colorWithAlpha)
      }
    }
  }

  private fun applyContainerLayout(holder: PromoBlockViewHolder, ui: BlockUI, metadataHolder: PromoBlockViewHolder) {
    // Update / refresh the container.
    val layoutParams = holder.metadataContainer.layoutParams as ConstraintLayout.LayoutParams
    // -1 is ConstraintLayout's UNSET and drops that side's constraint. "left" pins the container
    // to the left edge only and "right" to the right edge only; any other value constrains both
    // sides, which centers it.
    when (ui.containerAlignment) {
      "left" -> {
        layoutParams.leftToLeft = holder.promoBlockContainer.id
        layoutParams.rightToRight = -1
      }
      "right" -> {
        layoutParams.leftToLeft = -1
        layoutParams.rightToRight = holder.promoBlockContainer.id
      }
      else -> {
        layoutParams.leftToLeft = holder.promoBlockContainer.id
        layoutParams.rightToRight = holder.promoBlockContainer.id
      }
    }
    holder.metadataContainer.layoutParams = layoutParams
    metadataHolder.metadataContainer.setVisibleOrGone(true)
    // Uses the same percentage-to-alpha rule as the overlay.
    ui.metadataContainerColor?.let { layoverColor ->
      ColorParser.parseColor(layoverColor)?.let { color ->
        val alpha = ui.metadataContainerOpacity?.let { (it.toInt() / 100.0 * 255.0).toInt() }
        val colorWithAlpha: Int = alpha?.let { androidx.core.graphics.ColorUtils.setAlphaComponent(color, it) } ?: color
        metadataHolder.metadataContainer.setBackgroundColor(colorWithAlpha)
      }
    }

  }

  private fun setUpRecyclerView(holder: PromoBlockViewHolder, ui: BlockUI) {
    val recyclerView = holder.blockUIRecyclerView
    // Tablets use the medium-screen style, and other devices use the small-screen style.
    val screenStyle = if (isTablet(recyclerView.context)) ui.mediumScreenStyle else ui.smallScreenStyle
    val layoutObjects = screenStyle?.layoutObjects
    // A missing style, a missing list and an empty list all count as no items, so the list is
    // hidden and keeps the null adapter from resetViews.
    val hasItems = !layoutObjects.isNullOrEmpty()
    layoutObjects?.let {
      if (hasItems) {
        // A fresh non-scrolling manager is set on each bind, so the nested list does not scroll
        // inside the row.
        recyclerView.layoutManager = PromoBlockLayoutManager(recyclerView.context)
        recyclerView.adapter = BlockAdapter(
          layoutObjects,
          promoBlock,
          showMetadata,
          contentListAction = contentListAction,
          viewableListAction = viewableListAction,
          ctaAction = ctaAction
        )
      }
    }

    recyclerView.setVisibleOrGone(hasItems)
  }

  override fun getLayoutResId() = LayoutIds.row_start_page_promo_block

  /**
   * promoBlockOverLayer is the binding's layout view, and promoBlockContainer is its overlay view.
   */
  class PromoBlockViewHolder(itemView: RelatedContentBinding) : StartPageRowViewHolder(itemView) {
    val promoBlockBackground: ImageView = itemView.image

    val promoBlockOverLayer: View = itemView.layout

    val metadataContainer: FrameLayout = itemView.container

    val blockUIRecyclerView: RecyclerView = itemView.recyclerView

    val promoBlockContainer: ConstraintLayout = itemView.overlay
  }

}
