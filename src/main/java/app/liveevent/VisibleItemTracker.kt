package app.liveevent

import rx.schedulers.Schedulers
import com.bradatra.android.mamo.api.model.BlockInterface.CollectionBlockInterface
import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ViewableInterface.Channel
import com.bradatra.android.mamo.api.model.ViewableInterface.VideoViewable
import rx.android.schedulers.AndroidSchedulers
import app.pager.FeaturedCarouselBinder
import rx.Observable
import rx.Subscription
import app.ui.block.BaseBlockAdapter
import app.ui.util.PlayableKinds
import java.util.concurrent.TimeUnit

/**
 * Keeps track of the start page blocks that contain LiveEvent items and refreshes their views on a
 * timer.
 */
class VisibleItemTracker {

    /** Start page blocks that contains LiveEvent items.  */
    private var items: List<*> = ArrayList<Any?>()

    /** Indices of the LiveEvent items in the most recently tracked carousel.  */
    private var visibleIndices: List<*>? = ArrayList<Any?>()

    /** LiveEvent item indices per carousel block.  */
    private var indicesByItem: HashMap<Any, List<*>?> = HashMap<Any, List<*>?>()

    private var subscription: Subscription? = null

    /** Tracks the LiveEvent items of the given blocks if the collection contains a LiveEvent.  */
    fun trackCollection(cbi: CollectionBlockInterface?, items: List<Any>) {
        // Only the first LiveEvent edge matters. When none is found, the previously tracked items
        // are kept and the timer is still requested.
        var liveEventExists = false
        val edges = cbi?.viewables?.edges
        if (edges != null) {
            for (item in edges) {
                liveEventExists =
                    (item?.node as? VideoViewable)?.let { PlayableKinds.getViewablePlayableKind(it) } === PlayableKind.LIVE_EVENT ||
                        (item?.node as? Channel)?.let { PlayableKinds.getChannelPlayableKind(it) } === PlayableKind.LIVE_EVENT

                if (liveEventExists) {
                    // The collection contains at least one LiveEvent viewable. That means we need to
                    // track the given items. We'll break out of this loop as soon as the first one
                    // occurs.
                    break
                }
            }
        }

        if (liveEventExists) {
            // This throws ClassCastException if an element of items is not a BaseBlockAdapter.
            this.items = items.filter {
                val block = (it as BaseBlockAdapter).adapter.block
                block is CollectionBlockInterface &&
                    block.viewables.edges?.any { edgeItem ->
                        (edgeItem?.node as? VideoViewable)?.let { PlayableKinds.getViewablePlayableKind(it) } === PlayableKind.LIVE_EVENT ||
                            (edgeItem?.node as? Channel)?.let { PlayableKinds.getChannelPlayableKind(it) } === PlayableKind.LIVE_EVENT
                    } == true
            }

            this.items.filterIsInstance<FeaturedCarouselBinder>().forEach { carousel ->
                val block = carousel.adapter.block as CollectionBlockInterface
                val edges = block.viewables.edges
                val indices = edges?.mapIndexed { index, item ->
                    val match =
                        (item?.node as? VideoViewable)?.let { PlayableKinds.getViewablePlayableKind(it) } === PlayableKind.LIVE_EVENT ||
                            (item?.node as? Channel)?.let { PlayableKinds.getChannelPlayableKind(it) } === PlayableKind.LIVE_EVENT
                    // -1 marks edges that are not LiveEvents, and the next filter drops them.
                    // Edges [movie, live, live] give [1, 2].
                    if (match) index else -1
                }
                        ?.filter { index -> index != -1 }
                // This is overwritten for each carousel, so it ends up holding the last carousel's
                // indices.
                visibleIndices = indices
                indicesByItem.put(carousel, visibleIndices)
            }
        }

        scheduleTimer()
    }

    fun releaseViews() {
        // Non-carousel blocks get notifyDataSetChanged(). Carousels are handled below through their stored indices.
        val regularItems = items as List<BaseBlockAdapter>
        for (item in regularItems) {
            if (item !is FeaturedCarouselBinder) {
                item.adapter?.notifyDataSetChanged()
            }
        }

        // Carousel blocks that have LiveEvent items.
        val indexKeys = indicesByItem.keys

        // Notify each carousel's adapter about the positions of its LiveEvent items.
        for (key in indexKeys) {
            val indices = indicesByItem[key]
            if (null != indices) {
                for (index in indices) {
                    val viewHolder = (key as FeaturedCarouselBinder).adapter
                    viewHolder?.notifyItemChanged((index as Number).toInt())
                }
            }
        }
    }

    /** Schedule timer if not already scheduled.  */
    fun scheduleTimer() {
        // A cancelled subscription stays non-null but unsubscribed, so cancelTimer followed by
        // scheduleTimer creates a new one.
        if (subscription?.isUnsubscribed == true || subscription == null) {
            // Nothing is scheduled while no blocks are tracked.
            if (items.isEmpty()) {
                return
            }
            subscription = Observable.interval(10000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onTimerTick(this@VisibleItemTracker) })
        }
    }

    /** Cancel timer if running.  */
    fun cancelTimer() {
        subscription?.unsubscribe()
    }

    /** Cancels the timer and forgets the tracked blocks.  */
    fun clear() {
        cancelTimer()
        items = ArrayList<Any?>()
        indicesByItem.clear()
    }

    companion object {

        /**
         * The tracker is passed in explicitly, and each callback ends in releaseViews.
         */
        private fun onTimerTick(tracker: VisibleItemTracker) {
            tracker.releaseViews()
        }
    }
}
