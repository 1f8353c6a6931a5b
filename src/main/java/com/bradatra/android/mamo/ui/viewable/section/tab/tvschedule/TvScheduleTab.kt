/*
 * A list row that shows a TV schedule in a non-scrolling list, with a title that toggles between
 * showing more and showing less. bind casts the item and hands it to bindViewableModel. That
 * method installs a fresh adapter and layout manager, then decides from where the broadcast sits
 * in the schedule whether the toggle is shown. The expanded state is kept on the model as
 * isExpanded, so a rebound row restores it. updateToggleText casts the adapter that
 * bindViewableModel set, so it must run after that method.
 */
package com.bradatra.android.mamo.ui.viewable.section.tab.tvschedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.RecyclerContentBinding2
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.ui.viewable.models.BroadcastItem
import com.bradatra.android.mamo.ui.viewable.models.ListItem
import tvschedule.TvScheduleAdapter
import viewable.ViewableBinder

class TvScheduleTab(context: Context) : FrameLayout(context), ViewableBinder {

    lateinit var binding: RecyclerContentBinding2

    init {
        layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflater = DataBindingUtil.inflate<RecyclerContentBinding2>(
                LayoutInflater.from(context), R.layout.viewable_tab_tv_schedule, this, true)
        binding = inflater
    }

    override fun bind(item: ListItem, viewableId: String?) {
        // Any item that is not a BroadcastItem throws a ClassCastException here.
        bindViewableModel(item as BroadcastItem, viewableId)
    }

    fun bindViewableModel(model: BroadcastItem, viewableId: String?) {
        // Vertical scrolling is turned off, and nested scrolling below as well, so the list never
        // scrolls on its own.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerView.adapter = TvScheduleAdapter(model)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.isNestedScrollingEnabled = false

        // The index comes from equals on the broadcasts list, and the !! throws if that list is
        // null. Index 0 hides the toggle. Any other index, including -1 when the broadcast is
        // absent, shows it. A null broadcast also hides it.
        model.broadcast?.let { broadcast ->
            val index = model.schedule.broadcasts!!.indexOf(broadcast)
            if (index == 0) {
                binding.titleText.setVisibleOrGone(false)
            } else {
                binding.titleText.setOnClickListener {
                    model.isExpanded = !model.isExpanded
                    updateToggleText(broadcast, model.isExpanded)
                }
                // The toggle text is set from the stored isExpanded, so a row rebound while
                // expanded appears expanded again.
                updateToggleText(broadcast, model.isExpanded)
            }
        } ?: binding.titleText.setVisibleOrGone(false)
    }

    fun updateToggleText(broadcast: Broadcast, expanded: Boolean) {
        binding.titleText.text = if (expanded) {
            getLocalizedString(binding.titleText.context,
                    app.misc.R.string.viewable_tv_schedule_show_less)
        } else {
            getLocalizedString(binding.titleText.context,
                    app.misc.R.string.viewable_tv_schedule_show_more)
        }
        val adapter = binding.recyclerView.adapter as TvScheduleAdapter
        // When expanded, the adapter gets updateBroadcasts. When collapsed, it gets
        // showFromBroadcast with this broadcast.
        if (expanded) {
            adapter.updateBroadcasts()
        } else {
            adapter.showFromBroadcast(broadcast)
        }
    }
}
