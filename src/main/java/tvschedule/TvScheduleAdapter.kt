/*
 * Shows a channel's broadcast schedule as RecyclerView rows, one per broadcast, taken from the
 * list held by the BroadcastItem. Each bind picks a live or an upcoming layout from whether the
 * broadcast is on air. It also enables or dims the row from whether the schedule carries an
 * entitlement. A tap builds PlayerProperties and either hands the schedule to
 * CastBaseActivity.castViewable or starts the local player. showFromBroadcast cuts the visible
 * list to start at a chosen broadcast, and updateBroadcasts restores it; both read the schedule's
 * list, which must be non-null.
 */
package tvschedule

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BroadcastProgressBase
import app.extensions.setTextOrHide
import app.details.DetailsMapper
import app.ui.binding.LocaleProvider
import app.ui.binding.ThemeColors
import app.ui.util.AppContextKt
import cast.CastBaseActivity
import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar
import player2.PlayerProperties
import playback.ViewableType
import app.di.LayoutIds
import com.bradatra.android.mamo.ui.viewable.models.BroadcastItem

class TvScheduleAdapter(
    private val tvScheduleTabModel: BroadcastItem
) : RecyclerView.Adapter<TvScheduleAdapter.BroadcastViewHolder>() {
    /**
     * Starts as the schedule's full list; showFromBroadcast swaps in a tail of it and
     * updateBroadcasts puts the full list back, so the row count is this list's size.
     */
    private var broadcasts: List<Broadcast> = tvScheduleTabModel.schedule.broadcasts!!
    /**
     * True only while onBindViewHolder runs. The progress bar's end listener checks it so that it
     * skips notifyItemChanged during a bind, which RecyclerView rejects while it is computing
     * layout.
     */
    private var isBinding = false
    override fun getItemCount(): Int {
        return broadcasts.size
    }

    /**
     * Every row uses the same layout, so viewType is ignored. The view is inflated unattached
     * because RecyclerView adds it to the parent itself.
     */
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
    /**
     * Holds the row's bound views under the names the bind methods use. liveIndicatorView is the
     * binding's subtitleText and descriptionView is its endText.
     */
    class BroadcastViewHolder(
        val binding: BroadcastProgressBase
    ) : RecyclerView.ViewHolder(binding.root) {
        val timeView: TextView = binding.startText
        val titleView: TextView = binding.titleText
        val liveIndicatorView: TextView = binding.subtitleText
        val descriptionView: TextView = binding.endText
        val progressBar: BroadcastProgressBar = binding.progressBar
    }

    override fun onBindViewHolder(holder: BroadcastViewHolder, position: Int) {
        isBinding = true
        val broadcast = broadcasts[position]
        holder.timeView.text = LocaleProvider.formatTimeOfDay(broadcast.start.toLong())
        holder.titleView.text = broadcast.title
        holder.descriptionView.setTextOrHide(broadcast.description)
        // Chooses one of four cases from on-air state and entitlement. For example, an on-air
        // broadcast on a schedule with no entitlement goes to bindLiveBroadcast with entitled
        // false, which gives a disabled row at half opacity.
        when (Pair(ModelExtensionsKt.isOnAir(broadcast), tvScheduleTabModel.schedule.entitlement != null)) {
            Pair(true, true) -> bindLiveBroadcast(broadcast, holder, true)
            Pair(true, false) -> bindLiveBroadcast(broadcast, holder, false)
            Pair(false, true) -> bindUpcomingBroadcast(broadcast, holder, true)
            Pair(false, false) -> bindUpcomingBroadcast(broadcast, holder, false)
        }
        isBinding = false
    }

    private fun bindLiveBroadcast(broadcast: Broadcast, holder: BroadcastViewHolder, entitled: Boolean) {
        // Recycled holders can carry state from the other layout, so enabled state, alpha, click
        // listener, colours and visibilities are all set again on each bind.
        holder.binding.root.isEnabled = entitled
        holder.binding.root.alpha = when (entitled) {
            true -> 1f
            false -> 0.5f
        }
        // Plays the channel live. With a PiP-capable CastBaseActivity or a connected cast session,
        // the schedule goes to castViewable; otherwise DetailsMapper builds playback metadata and
        // the player starts. If the mapper returns null, the tap does nothing.
        holder.binding.root.setOnClickListener { view ->
            val playerProperties = PlayerProperties(
                ViewableType.LIVE_CHANNEL,
                tvScheduleTabModel.schedule.bradatraId,
                null,
                null,
                null
            )
            val activity = holder.binding.root.context as? CastBaseActivity

            if (activity != null && activity.isPipSupported) {
                (holder.binding.root.context as CastBaseActivity).castViewable(
                    tvScheduleTabModel.schedule,
                    playerProperties
                )
            } else {
                when (SharedPreferencesHelper.isCastConnected(view.context)) {
                    false -> {
                        DetailsMapper.mapChannelSummary(
                            view.context,
                            tvScheduleTabModel.schedule
                        )?.let { playbackMetadata ->
                            AppContextKt.startPlayer(
                                view.context,
                                playbackMetadata.viewableId,
                                playerProperties,
                                tvScheduleTabModel.schedule.typeName
                            )
                        }
                    }
                    else -> (holder.binding.root.context as CastBaseActivity).castViewable(
                        tvScheduleTabModel.schedule,
                        playerProperties
                    )
                }
            }
        }

        holder.timeView.setTextColor(ThemeColors.palette(holder.binding.root.context).textColor)
        holder.titleView.setTextColor(ThemeColors.palette(holder.binding.root.context).textColor)
        holder.descriptionView.setTextColor(ThemeColors.palette(holder.binding.root.context).textColor)
        holder.liveIndicatorView.visibility = View.VISIBLE
        holder.progressBar.visibility = View.VISIBLE
        // Tints the progress drawable with the theme's primary colour; SRC_IN keeps the drawable's
        // shape and replaces its colour. A bar without a progress drawable stays untinted.
        holder.progressBar.progressDrawable?.setColorFilter(
            ThemeColors.palette(holder.binding.root.context).primaryColor,
            PorterDuff.Mode.SRC_IN
        )
        holder.progressBar.startProgress(broadcast)
        // When the broadcast ends, this row and the one below are rebound so the finished
        // broadcast leaves the live layout and the next one can take it. adapterPosition is read
        // when the callback fires, so it follows any shifts since the bind.
        holder.progressBar.onEndListener = {
            if (!isBinding) {
                notifyItemChanged(holder.adapterPosition)
                notifyItemChanged(holder.adapterPosition + 1)
            }
        }
    }

    private fun bindUpcomingBroadcast(broadcast: Broadcast, holder: BroadcastViewHolder, entitled: Boolean) {
        // A broadcast that is not on air can be opened only inside its catch-up window and with an
        // entitlement. Alpha follows entitlement alone, so an entitled broadcast outside the
        // window looks normal but is disabled.
        val clickable = ModelExtensionsKt.isInCatchupWindow(broadcast) && entitled

        holder.binding.root.isEnabled = clickable
        holder.binding.root.alpha = when (entitled) {
            true -> 1f
            false -> 0.5f
        }

        // Uses the same routing as the live listener, but with the BROADCAST type and the
        // broadcast's own id, so playback targets this broadcast instead of the live channel.
        holder.binding.root.setOnClickListener { view ->
            val playerProperties = PlayerProperties(
                ViewableType.BROADCAST,
                tvScheduleTabModel.schedule.bradatraId,
                broadcast.id,
                null,
                null
            )

            val activity = holder.binding.root.context as? CastBaseActivity

            if (activity != null && activity.isPipSupported) {
                (view.context as CastBaseActivity).castViewable(
                    tvScheduleTabModel.schedule,
                    playerProperties
                )
            } else {
                when (SharedPreferencesHelper.isCastConnected(view.context)) {
                    false -> {
                        DetailsMapper.mapChannelSummary(
                            view.context,
                            tvScheduleTabModel.schedule
                        )?.let { playbackMetadata ->
                            AppContextKt.startPlayer(
                                view.context,
                                playbackMetadata.viewableId,
                                playerProperties,
                                tvScheduleTabModel.schedule.typeName
                            )
                        }
                    }
                    true -> (view.context as CastBaseActivity).castViewable(
                        tvScheduleTabModel.schedule,
                        playerProperties
                    )
                }
            }
        }

        holder.timeView.setTextColor(ThemeColors.palette(holder.binding.root.context).textColor)
        holder.titleView.setTextColor(ThemeColors.palette(holder.binding.root.context).textColor)
        holder.descriptionView.setTextColor(ThemeColors.palette(holder.binding.root.context).textColor)
        // INVISIBLE keeps the live label's space in the layout, whereas GONE removes the progress
        // bar's space entirely.
        holder.liveIndicatorView.visibility = View.INVISIBLE
        holder.progressBar.visibility = View.GONE
    }

    fun showFromBroadcast(broadcast: Broadcast) {
        // The index is looked up in the full channel list, not the visible one, so it also counts
        // rows that an earlier call already dropped; the change is measured against the visible list.
        val startIndex = tvScheduleTabModel.schedule.broadcasts!!.indexOf(broadcast)
        // A broadcast that is not in the schedule, matched with equals, leaves the list unchanged.
        if (startIndex == -1) return
        // Suppose ten broadcasts exist and a tail from index 5 is shown, which is five rows. A new
        // start at 2 gives 5 - 8 = -3, so three rows are inserted at the top instead of removed.
        val removedCount = broadcasts.size - (tvScheduleTabModel.schedule.broadcasts!!.size - startIndex)
        broadcasts = tvScheduleTabModel.schedule.broadcasts!!.subList(
            startIndex,
            tvScheduleTabModel.schedule.broadcasts!!.size
        )
        // Drops the visible rows above the new start. With ten broadcasts shown and a start at
        // index 3, rows 0 to 2 go and seven remain, starting at position 0.
        if (removedCount >= 0) notifyItemRangeRemoved(0, removedCount) else notifyItemRangeInserted(0, -removedCount)
    }

    fun updateBroadcasts() {
        // Counts the rows the visible list lacks against the full list. With seven shown out of
        // ten, three rows are reported as inserted at positions 0 to 2, the ones a
        // showFromBroadcast call cut from the top.
        val insertCount =
            tvScheduleTabModel.schedule.broadcasts!!.size - broadcasts.size
        broadcasts = tvScheduleTabModel.schedule.broadcasts!!
        notifyItemRangeInserted(0, insertCount)
    }
}
