/*
 * Binds a fixed list of episodes of one show into RecyclerView rows and sends each row click to
 * playback, the welcome screen or an in-app purchase dialog. onBindViewHolder hands off to
 * bindEpisode, which fills the artwork, title, subtitle, watch progress, availability text,
 * entitlement time left and download control. An episode that becomes playable only later gets a
 * delayed main-thread refresh from its holder, which shows the play button once the wait is over
 * if the holder still sits at the same position. Each holder watches the host lifecycle and drops
 * its pending refresh on stop.
 */
package com.bradatra.android.mamo.ui.viewable.section.tab.episode

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import app.billing.IapFragment
import cast.CastBaseActivity
import app.ui.binding.ConfigProvider
import app.databinding.DownloaderBinding
import app.details.DetailsMapper
import app.extensions.loadImageWithPlaceholder
import app.extensions.setVisibleOrGone
import app.format.DurationFormat
import app.localization.getLocalizedString
import playback.ViewableType
import app.offers.SubtypeParser
import player2.PlayerProperties
import app.ui.util.AppContextKt
import app.ui.util.PlayableKinds
import app.di.AppDimens
import app.di.LayoutIds
import app.misc.StringIds
import app.api.DataManagerHolder

import com.bradatra.android.mamo.api.model.EntitlementInterfaceType.EntitlementPassType
import com.bradatra.android.mamo.api.model.EntitlementInterfaceType.EntitlementRentType
import com.bradatra.android.mamo.api.model.EntitlementInterfaceType.EntitlementThirdPartyType
import com.bradatra.android.mamo.api.model.OfferInterfaceType.ThirdPartyType
import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.common.views.BradatraTextView
import com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity

import java.util.concurrent.TimeUnit

internal class EpisodeAdapter(
  private val showId: String,
  private val episodes: List<VideoViewable.Episode>,
  private val activity: ViewableViewActivity
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>(),
    LifecycleObserver {

  /**
   * Runs from the delayed refresh in bindEpisode. It can only make the play button visible, never
   * hide it, and keeps the current availability text when the new text is null.
   */
  private fun refreshAvailability(
    viewable: VideoViewable.Episode,
    holder: EpisodeViewHolder
  ) {
    val playbackState = ModelExtensionsKt.getPlaybackState(viewable)
    if (playbackState.playable) {
      holder.playPauseButton.visibility = View.VISIBLE
    }

    val availabilityText =
        viewable.defaultPlayable?.let { ModelExtensionsKt.getCatchupAvailabilityText(it, holder.itemView.context) }
    availabilityText?.let {
      holder.availabilityView.text = it
    }
  }

  /**
   * Checks run in order: a playable episode starts playback even without a session, and only a
   * non-playable episode decides between the welcome screen (no session) and the purchase dialog.
   */
  private fun onRowClick(
    viewable: VideoViewable.Episode,
    adapter: EpisodeAdapter,
    holder: EpisodeViewHolder,
    it: View
  ) {
    val playbackState = ModelExtensionsKt.getPlaybackState(viewable)
    when {
      playbackState.playable -> adapter.startPlayback(holder, viewable)
      !SharedPreferencesHelper.hasSession(adapter.activity) -> openWelcomeScreen()
      else -> showIapDialog(viewable)
    }
  }

  /**
   * Hands playback to the cast path when the host supports picture-in-picture or a cast session is
   * connected, and otherwise to the local player. If DetailsMapper returns null for the episode,
   * nothing starts.
   */
  private fun startPlayback(
    holder: EpisodeViewHolder,
    viewable: VideoViewable.Episode
  ) {
    val props = PlayerProperties(
        ViewableType.SHOW,
        showId,
        viewable.defaultPlayable!!.id,
        null,
        null
    )

    val context = holder.binding.root.context
    val activity = context as? CastBaseActivity
    if (activity?.isPipSupported() == true || SharedPreferencesHelper.isCastConnected(context)) {
      (context as CastBaseActivity).castViewable(viewable, props)
    } else {
      DetailsMapper.mapEpisode(context, viewable)?.let {
        AppContextKt.startPlayer(context, it.viewableId, props, viewable.getTypeName())
      }
    }
  }

  private fun bindEpisode(
    holder: EpisodeViewHolder,
    position: Int
  ) {
    // The availability text and the download visibility are computed again on each bind, so what a
    // recycled holder shows matches this position.
    val viewable = episodes[position]
    ModelExtensionsKt.bindChannelLogo(viewable, holder.channelLogoRoot) {
      holder.channelLogo.loadImageWithPlaceholder(
          it as String?,
          AppDimens.start_logo_size_small,
          AppDimens.start_logo_size_small
      )
    }

    // The availability view is set on every bind and hidden when the episode has no text, so a
    // recycled row does not keep text from an earlier episode.
    val text = viewable.defaultPlayable?.let {
      ModelExtensionsKt.getCatchupAvailabilityText(it, holder.itemView.context)
    }
    holder.availabilityView.text = text
    holder.availabilityView.setVisibleOrGone(text != null)

    // The wait is given in seconds and posted in milliseconds; for example, 90 seconds becomes a
    // 90000 ms delay.
    val futurePlayability = ModelExtensionsKt.getPlaybackState(viewable).playableInFuture
    if (futurePlayability != null) {
      holder.postDelayedAction(
          TimeUnit.SECONDS.toMillis(futurePlayability.secondsUntilPlayable),
          Runnable {
            // The holder may have been rebound to another row by the time the delay ends; the
            // position check stops it from refreshing with this episode's data.
            if (holder.adapterPosition == position) {
              refreshAvailability(viewable, holder)
            }
          }
      )
    }

    bindEntitlement(holder, viewable)

    holder.binding.root.setOnClickListener {
      onRowClick(viewable, this, holder, it)
    }

    holder.rowImage.loadImageWithPlaceholder(
        viewable.headerImage,
        AppDimens.episode_row_image_width,
        AppDimens.episode_row_image_height,
        false
    )

    // A null progress hides the bar. Otherwise toInt drops any fraction, so 42.7 is shown as 42.
    val progress = ModelExtensionsKt.getWatchProgressPercent(viewable)
    holder.progressBar.apply {
      if (progress != null) {
        setProgress(progress.toInt())
        setVisibleOrGone(true)
      } else {
        setVisibleOrGone(false)
      }
    }

    holder.titleView.text = viewable.title

    // The subtitle is built from the localized episode text, the duration, or both joined with " |
    // ". For example, with a duration of "45 min" and no episode number it is just "45 min". With
    // neither value it stays null, which clears text left over from an earlier bind.
    var subtitle: CharSequence? = null
    val episodeNumber = viewable.episodeNumber
    if (episodeNumber != null) {
      val subtitleSts = holder.subtitleView.context.getLocalizedString(
          StringIds.episode_row_subtitle
      )
      subtitle = String.format(subtitleSts, viewable.episodeNumber)
    }
    val durationHuman = viewable.durationHuman
    if (durationHuman != null) {
      subtitle = if (subtitle.isNullOrEmpty()) durationHuman else "$subtitle | $durationHuman"
    }
    holder.subtitleView.text = subtitle
    holder.descriptionView.text = viewable.shortDescription ?: viewable.description

    val showPlayPause = ModelExtensionsKt.getPlaybackState(viewable).playable
    holder.playPauseButton.setVisibleOrGone(showPlayPause)

    val downloadControl = holder.downloadControl

    val context = downloadControl.context
    // Cached features take precedence, and the full config is read only when they give no value. A
    // null offlineDownload keeps the control hidden.
    val offlineDownload = ConfigProvider.getCachedFeatures(context)?.offlineDownload
        ?: ConfigProvider.getConfig(context).features.offlineDownload

    // Because && short-circuits, defaultPlayable!! is reached only after the offline, availability
    // and playable checks have passed.
    val showDownloadControl =
        offlineDownload != null && PlayableKinds.isEpisodeOfflineAvailable(viewable) &&
            ModelExtensionsKt.getPlaybackState(viewable).playable && viewable.defaultPlayable!!.kind == PlayableKind.VOD

    downloadControl.setVisibleOrGone(showDownloadControl)

    // The control is initialized only while visible. Its callback opens the downloads list.
    if (showDownloadControl) {
      downloadControl.initialize(
          showId,
          viewable.defaultPlayable!!.id,
          {
            downloadControl.context.startActivity(
                Intent(downloadControl.context, DownloadsListActivity::class.java)
            )
          },
          dataManager = DataManagerHolder.INSTANCE.dataManager
      )
    }
  }

  /**
   * Every row uses the same layout whatever the viewType. attachToParent is false because the
   * RecyclerView attaches the row itself.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EpisodeViewHolder = EpisodeViewHolder(
      DataBindingUtil.inflate<DownloaderBinding>(
          LayoutInflater.from(parent.context),
          LayoutIds.viewable_view_show_episode_row,
          parent,
          false
      )
  )

  private fun bindEntitlement(
    holder: EpisodeViewHolder,
    viewable: VideoViewable.Episode
  ) {
    val entitlement = viewable.entitlement
    // Counts as time-limited for a rent or pass entitlement, or for a third-party one whose parsed
    // offer subtype is RENTAL or PASS. A null subtype gives false.
    val isRentOrPass = when (entitlement) {
      is EntitlementRentType -> true
      is EntitlementPassType -> true
      is EntitlementThirdPartyType -> {
        val offer = entitlement.offer as ThirdPartyType
        val type = offer.subtype?.let { SubtypeParser.parse(it) }
        type == ThirdPartyOfferSubType.RENTAL || type == ThirdPartyOfferSubType.PASS
      }

      else -> false
    }

    holder.entitledTimeLeftView.apply {
      if (isRentOrPass) {
        // Text is set only for time-limited entitlements, so other rows may keep old text; the
        // visibility line below hides it.
        text = DurationFormat.formatDurationOrNull(viewable.entitlement?.expiresInSeconds, context)
      }

      // Shown only when the entitlement is time-limited and the formatted remaining time is
      // non-empty. A null expiry formats to null and hides the view.
      setVisibleOrGone(isRentOrPass && !text.isNullOrEmpty())
    }
  }

  private fun showIapDialog(viewable: VideoViewable.Episode) {
    // Only third-party offers are offered in the dialog. When the episode has no offers, or none
    // of that type, no dialog opens and the click has no visible effect.
    val iapOffers = viewable.offers?.mapNotNull { offer ->
      when (offer) {
        is ThirdPartyType -> offer
        else -> null
      }
    }

    if (iapOffers?.isNotEmpty() == true) {
      val dialog = IapFragment(activity, iapOffers, viewable.title)
      dialog.show(activity.supportFragmentManager, "IapFragment")
    }
  }

  private fun openWelcomeScreen() {
    // The extra names the viewable activity by its simple class name as the destination after the
    // welcome flow.
    activity.startActivity(Intent(activity, WelcomeActivity::class.java).apply {
      putExtra(
          "intent_data_destination_activity",
          ViewableViewActivity::class.java.simpleName
      )
    })
  }

  override fun getItemCount(): Int = episodes.size

  override fun onBindViewHolder(
    holder: EpisodeViewHolder,
    position: Int
  ) = bindEpisode(holder, position)

  class EpisodeViewHolder(val binding: DownloaderBinding) :
      RecyclerView.ViewHolder(binding.root), LifecycleObserver {
    val rowImage: ImageView = binding.episodeRowIv
    val playPauseButton: ImageView = binding.episodePlayPauseBtn
    val progressBar: ProgressBar = binding.episodePb
    val titleView: TextView = binding.episodeTitleTv
    val subtitleView: TextView = binding.episodeSubTitleTv
    val descriptionView: TextView = binding.episodeDescriptionTv
    val downloadControl: DownloaderControlView = binding.episodeDownloadCv
    val channelLogo: ImageView = binding.actionBar.channelLogoIv
    val channelLogoRoot: View = binding.actionBar.root
    val availabilityView: TextView = binding.availabilityTv
    val entitledTimeLeftView: BradatraTextView = binding.episodeEntitledTimeLeft

    // Stays null until postDelayedAction is first called.
    private var handler: Handler? = null

    // Registers for lifecycle events only when the row's context is a LifecycleOwner. Otherwise
    // onStop never runs, and pending refreshes are cleared only when a new one is posted.
    init {
      (binding.root.context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    // Keeps at most one pending action per holder: earlier callbacks are removed from the old
    // handler before a new main-looper handler posts this one.
    fun postDelayedAction(
      delayMillis: Long,
      runnable: Runnable
    ) {
      handler?.removeCallbacksAndMessages(null)
      handler = Handler(Looper.getMainLooper())
      handler?.postDelayed(runnable, delayMillis)
    }

    // Pending refreshes are cancelled and are not scheduled again on restart; only a later bind
    // posts a new one.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = handler?.removeCallbacksAndMessages(null)
  }
}
