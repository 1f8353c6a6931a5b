package tvschedule

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.ScheduleItemBindingBase
import extensions.setTextOrHide
import app.details.DetailsMapper
import app.ui.binding.LocaleProvider
import app.player2.ThemeColors
import navigation.startPlayer
import cast.CastBaseActivity
import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.common.extensions.isInCatchupWindow
import com.bradatra.android.mamo.common.extensions.isOnAir
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar
import player2.PlayerProperties
import content.ViewableType
import app.di.LayoutIds
import schedule.BroadcastItem

class TvScheduleAdapter(
    private val tvScheduleTabModel: BroadcastItem
) : RecyclerView.Adapter<TvScheduleAdapter.BroadcastViewHolder>() {
    /**
     * Starts as the full channel list; showFromBroadcast narrows it to a tail and updateBroadcasts
     * restores it. Fails if the channel has no broadcast list.
     */
    private var broadcasts: List<Broadcast> = tvScheduleTabModel.channel.broadcasts!!
    private var isBinding = false
    override fun getItemCount(): Int {
        return broadcasts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastViewHolder {
        return BroadcastViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.tv_schedule_broadcast_row,
                parent,
                false
            )
        )
    }
    class BroadcastViewHolder(
        val binding: ScheduleItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        val timeView: TextView = binding.tvScheduleTimeTv
        val titleView: TextView = binding.tvScheduleTitleTv
        val liveIndicatorView: TextView = binding.tvScheduleLiveIndicatorTv
        val descriptionView: TextView = binding.tvScheduleDescriptionTv
        val progressBar: BroadcastProgressBar = binding.tvScheduleProgressBar
    }

    override fun onBindViewHolder(holder: BroadcastViewHolder, position: Int) {
        // Set for the whole bind so that progress end callbacks fired from startProgress do not
        // trigger notifyItemChanged mid-layout.
        isBinding = true
        val broadcast = broadcasts[position]
        holder.timeView.text = LocaleProvider.formatTime(broadcast.start)
        holder.titleView.text = broadcast.title
        holder.descriptionView.setTextOrHide(broadcast.description)
        // Only an entitlement being present counts as entitled; its content is not checked.
        when (Pair(broadcast.isOnAir, tvScheduleTabModel.channel.entitlement != null)) {
            Pair(true, true) -> bindLiveBroadcast(broadcast, holder, true)
            Pair(true, false) -> bindLiveBroadcast(broadcast, holder, false)
            Pair(false, true) -> bindUpcomingBroadcast(broadcast, holder, true)
            Pair(false, false) -> bindUpcomingBroadcast(broadcast, holder, false)
        }
        isBinding = false
    }

    private fun bindLiveBroadcast(broadcast: Broadcast, holder: BroadcastViewHolder, entitled: Boolean) {
        // Without entitlement the row stays visible at half opacity but takes no clicks.
        holder.binding.root.isEnabled = entitled
        holder.binding.root.alpha = when (entitled) {
            true -> 1f
            false -> 0.5f
        }
        holder.binding.root.setOnClickListener { view ->
            val playerProperties = PlayerProperties(
                ViewableType.LIVE_CHANNEL,
                tvScheduleTabModel.channel.bradatraId
            )
            val activity = holder.binding.root.context as? CastBaseActivity

            // When picture-in-picture is supported the viewable is always handed to castViewable,
            // whether or not a cast session is connected.
            if (activity != null && activity.isPipSupported) {
                (holder.binding.root.context as CastBaseActivity).castViewable(
                    tvScheduleTabModel.channel,
                    playerProperties
                )
            } else {
                when (SharedPreferencesHelper.isCastConnected(view.context)) {
                    false -> {
                        // If the channel summary cannot be mapped, the click does nothing.
                        DetailsMapper.mapChannelSummary(
                            view.context,
                            tvScheduleTabModel.channel
                        )?.let { playbackMetadata ->
                            startPlayer(
                                view.context,
                                playbackMetadata.url,
                                playerProperties,
                                tvScheduleTabModel.channel.typeName
                            )
                        }
                    }
                    else -> (holder.binding.root.context as CastBaseActivity).castViewable(
                        tvScheduleTabModel.channel,
                        playerProperties
                    )
                }
            }
        }

        holder.timeView.setTextColor(ThemeColors.get(holder.binding.root.context).textColor)
        holder.titleView.setTextColor(ThemeColors.get(holder.binding.root.context).textColor)
        holder.descriptionView.setTextColor(ThemeColors.get(holder.binding.root.context).textColor)
        // Views are recycled, so every bind sets visibility, colors and listeners in both the live
        // and upcoming paths.
        holder.liveIndicatorView.visibility = View.VISIBLE
        holder.progressBar.visibility = View.VISIBLE
        holder.progressBar.progressDrawable?.setColorFilter(
            ThemeColors.get(holder.binding.root.context).progressColor,
            PorterDuff.Mode.SRC_IN
        )
        holder.progressBar.startProgress(broadcast)
        holder.progressBar.onEndListener = {
            if (!isBinding) {
                // The row that follows is refreshed too, since the end of this broadcast makes the
                // next one the live row and it must rebind with a progress bar.
                notifyItemChanged(holder.adapterPosition)
                notifyItemChanged(holder.adapterPosition + 1)
            }
        }
    }

    private fun bindUpcomingBroadcast(broadcast: Broadcast, holder: BroadcastViewHolder, entitled: Boolean) {
        // Past broadcasts open only inside the catchup window, but alpha follows entitlement
        // alone, so an entitled row outside the window looks active yet takes no clicks.
        val clickable = broadcast.isInCatchupWindow() && entitled

        holder.binding.root.isEnabled = clickable
        holder.binding.root.alpha = when (entitled) {
            true -> 1f
            false -> 0.5f
        }

        holder.binding.root.setOnClickListener { view ->
            val playerProperties = PlayerProperties(
                ViewableType.BROADCAST,
                tvScheduleTabModel.channel.bradatraId,
                broadcast.id
            )

            val activity = holder.binding.root.context as? CastBaseActivity

            if (activity != null && activity.isPipSupported) {
                (view.context as CastBaseActivity).castViewable(
                    tvScheduleTabModel.channel,
                    playerProperties
                )
            } else {
                when (SharedPreferencesHelper.isCastConnected(view.context)) {
                    false -> {
                        DetailsMapper.mapChannelSummary(
                            view.context,
                            tvScheduleTabModel.channel
                        )?.let { playbackMetadata ->
                            startPlayer(
                                view.context,
                                playbackMetadata.url,
                                playerProperties,
                                tvScheduleTabModel.channel.typeName
                            )
                        }
                    }
                    true -> (view.context as CastBaseActivity).castViewable(
                        tvScheduleTabModel.channel,
                        playerProperties
                    )
                }
            }
        }

        holder.timeView.setTextColor(ThemeColors.get(holder.binding.root.context).textColor)
        holder.titleView.setTextColor(ThemeColors.get(holder.binding.root.context).textColor)
        holder.descriptionView.setTextColor(ThemeColors.get(holder.binding.root.context).textColor)
        holder.liveIndicatorView.visibility = View.INVISIBLE
        // GONE rather than INVISIBLE so that non-live rows do not keep space for the bar, while
        // the live label keeps its slot.
        holder.progressBar.visibility = View.GONE
    }

    fun showFromBroadcast(broadcast: Broadcast) {
        // The index is looked up in the full channel list, not the visible one, so it also counts
        // rows that an earlier call already dropped.
        val startIndex = tvScheduleTabModel.channel.broadcasts!!.indexOf(broadcast)
        if (startIndex == -1) return
        broadcasts = tvScheduleTabModel.channel.broadcasts!!.subList(
            startIndex,
            tvScheduleTabModel.channel.broadcasts!!.size
        )
        // Drops the first startIndex rows. With ten broadcasts and a start at index 3, rows 0 to 2
        // go and seven remain, starting at position 0.
        notifyItemRangeRemoved(0, startIndex)
    }

    fun updateBroadcasts() {
        val insertCount =
            tvScheduleTabModel.channel.broadcasts!!.size - broadcasts.size
        broadcasts = tvScheduleTabModel.channel.broadcasts!!
        // Re-shows the hidden rows at the top, undoing showFromBroadcast.
        notifyItemRangeInserted(0, insertCount)
    }
}
