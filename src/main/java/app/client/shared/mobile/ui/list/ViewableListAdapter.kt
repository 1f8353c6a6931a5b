package app.client.shared.mobile.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveEventContentBinding
import app.di.AppDimens
import app.di.LayoutIds
import app.ui.util.PlayableKinds
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ThumbnailType
import com.bradatra.android.mamo.api.model.ViewableInterface
import related.ViewableAdapter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The viewables of a collection, page after page, as a grid of posters or a list of sixteen-nine
 * cards. Items are drawn as the related-content row draws them; while a live event is among them
 * the list is redrawn every 10 seconds until [pause].
 */
class ViewableListAdapter(collection: BlockInterface.CollectionBlockInterface) :
    RecyclerView.Adapter<ViewableAdapter.ViewableViewHolder>() {

    private val viewables = mutableListOf<ViewableInterface>()
    private val posterItems = ViewableAdapter(viewables, ThumbnailType.POSTER)
    private val sixteenNineItems = ViewableAdapter(viewables, ThumbnailType.SIXTEEN_NINE)
    private var subscription: Subscription? = null

    var isGridMode = false

    /** The item layout; its binding must be a LiveEventContentBinding. */
    var itemLayoutRes: Int = LayoutIds.row_related_content_poster_item

    /** Item width in pixels; 0 keeps the width the item's thumbnail type gives. */
    var itemWidth = 0

    val itemWidthRes: Int
        get() = if (isGridMode) AppDimens.start_vod_item_width else AppDimens.start_sixteennine_item_width

    init {
        updateCollection(collection)
    }

    /** Adds the viewables of the next page after those shown. */
    fun updateCollection(collection: BlockInterface.CollectionBlockInterface) {
        collection.viewables.edges?.mapNotNullTo(viewables) { it?.node }
    }

    /** Shows only the viewables of the given collection. */
    fun replaceCollection(collection: BlockInterface.CollectionBlockInterface) {
        viewables.clear()
        updateCollection(collection)
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
        scheduleRefresh()
    }

    /** Stops the live-event refresh until the data changes again. */
    fun pause() {
        subscription?.unsubscribe()
    }

    private fun scheduleRefresh() {
        subscription?.unsubscribe()
        val hasLiveEvent = viewables.any {
            (it is ViewableInterface.VideoViewable && PlayableKinds.getViewablePlayableKind(it) == PlayableKind.LIVE_EVENT) ||
                (it is ViewableInterface.Channel && PlayableKinds.getChannelPlayableKind(it) == PlayableKind.LIVE_EVENT)
        }
        if (hasLiveEvent) {
            subscription = Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { notifyDataChanged() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewableAdapter.ViewableViewHolder {
        val binding = DataBindingUtil.inflate<LiveEventContentBinding>(LayoutInflater.from(parent.context), itemLayoutRes, parent, false)
        return ViewableAdapter.ViewableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewableAdapter.ViewableViewHolder, position: Int) {
        (if (isGridMode) posterItems else sixteenNineItems).bindItem(holder, position)
        if (itemWidth > 0) holder.cardView.layoutParams.width = itemWidth
    }

    override fun getItemCount(): Int = viewables.size
}
