/*
 * A player overlay that lists channels for zapping, laid out vertically in landscape and
 * horizontally in portrait. showChannels installs a ZappingAdapter and, after layout, scrolls to
 * the playing channel. A tap goes through selectChannel, which scrolls to the channel and, for a
 * different channel, updates the adapter's currentChannel and posts a ChannelItem on RxEventBus.
 * ChannelChangedEvent from the bus scrolls the list back to the adapter's currentChannel. Scroll
 * state feeds the interacting flag, and touches on the list are passed to
 * onPlayerControlsTouchListener.
 */
package com.bradatra.android.mamo.ui.views.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.RecyclerListBinding
import app.extensions.logObject
import app.extensions.setVisibleOrGone
import app.playback.ChannelChangedEvent
import app.playback.ChannelItem
import app.ui.util.isLandscape
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.utils.CenteredLayoutManager
import common.DisplayUtils
import common.addTo
import decoration.ZappingItemDecoration
import pc.RxEventBus
import player2.ZappingAdapter

class PlayerZappingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    lateinit var binding: RecyclerListBinding

    /**
     * True while the list's scroll state is anything but idle, as set by the scroll listener
     * below.
     */
    var interacting: Boolean = false

    /**
     * Returns whether the touch was consumed. When the listener is null the result is false, so
     * the list handles the touch itself.
     */
    var onPlayerControlsTouchListener: ((event: MotionEvent) -> Boolean)? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_player_zapping, this, true)

        binding.recyclerView.apply {
            // Orientation is read once, at construction.
            layoutManager = CenteredLayoutManager(context,
                    if (context.isLandscape()) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL,
                    false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    interacting = newState != RecyclerView.SCROLL_STATE_IDLE
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
            // Returning false lets the RecyclerView go on to handle the same event.
            setOnTouchListener { _, event ->
                onPlayerControlsTouchListener?.invoke(event) ?: false
            }
            // The decoration gets the shorter screen side, the logo size, the side margin and the
            // same orientation as the layout manager.
            addItemDecoration(
                    ZappingItemDecoration(
                            Math.min(DisplayUtils.screenWidth(context), DisplayUtils.screenHeight(context)),
                            resources.getDimensionPixelSize(R.dimen.pc_zapp_channel_logo_size),
                            resources.getDimensionPixelSize(R.dimen.pc_zapp_side_margin),
                            if (context.isLandscape()) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL))

            // The scroller ignores the event's contents and scrolls to whatever the adapter holds
            // as currentChannel. The subscription is handed to the recycler view through addTo.
            RxEventBus.instance.ofType(ChannelChangedEvent::class.java)
                    .subscribe(ChannelEventScroller(this)::invoke)
                    .addTo(this)
        }
    }

    fun hideChannelList() {
        binding.recyclerView.setVisibleOrGone(false)
    }

    fun showChannels(channels: List<ViewableInterface.Channel>, currentChannel: ViewableInterface.Channel) {
        with(binding.recyclerView) {
            setVisibleOrGone(true)
            // Each call builds a new adapter whose click callback goes to selectChannel.
            adapter = ZappingAdapter(channels, currentChannel) { i, channel ->
                selectChannel(i, channel)
            }
            (adapter as ZappingAdapter).indexOfChannel(currentChannel).run {
                // An index of -1 means the channel is not in the list, so no scroll happens. post
                // waits until the new adapter has been laid out.
                if (this > -1) {
                    post { scrollRecyclerTo(this@with, this) }
                }
            }
        }
    }

    private fun scrollRecyclerTo(recyclerView: RecyclerView, i: Int) {
        recyclerView.smoothScrollToPosition(i)
    }

    fun selectChannel(i: Int, channel: ViewableInterface.Channel) {
        // The scroll happens even when the playing channel is tapped again.
        binding.recyclerView.smoothScrollToPosition(i)

        val adapter = binding.recyclerView.adapter as ZappingAdapter
        // Compared by bradatraId so reselecting the playing channel only scrolls and does not post a
        // new channel change.
        if (channel.bradatraId != adapter.currentChannel.bradatraId) {
            adapter.currentChannel = channel
            RxEventBus.instance.post(ChannelItem(channel))
        }
    }

    override fun onDetachedFromWindow() {
        logObject()
        super.onDetachedFromWindow()
    }

    /**
     * Implements the Kotlin function type so its invoke can be passed as a method reference to
     * subscribe.
     */
    private class ChannelEventScroller(private val recyclerView: RecyclerView) : (ChannelChangedEvent) -> Unit {

        override fun invoke(event: ChannelChangedEvent) {
            scrollToCurrent(event)
        }

        private fun scrollToCurrent(event: ChannelChangedEvent) {
            // The safe cast makes events that arrive before showChannels sets an adapter do
            // nothing.
            val zappingAdapter = recyclerView.adapter as? ZappingAdapter
            zappingAdapter?.run {
                recyclerView.smoothScrollToPosition(indexOfChannel(currentChannel))
            }
        }
    }
}
