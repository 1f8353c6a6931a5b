/*
 * Shows a fixed list of edges as cards in a RecyclerView, drawing each node either as a wide 16:9
 * image with title, channel logo and catch-up text, or as a poster, as chosen once by the
 * thumbnailType given to the constructor. onCreateViewHolder inflates one card layout for both
 * kinds, and onBindViewHolder first resets the live-event views and then fills them per node type
 * through LiveEventViews. startRefresh and stopRefresh share refreshSubscription: while the list
 * holds a live event, a timer rebinds every row every ten seconds until stopRefresh or the next
 * startRefresh ends it. Tapping a card opens the detail activity and hands the node to
 * LiveEventViews.playViewable.
 */
package app.curated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.LiveEventCardBinding2
import app.extensions.loadImageWithPlaceholder
import app.extensions.joinNonBlank
import app.extensions.setTextOrHide
import app.extensions.setVisibleOrGone
import app.liveevent.LiveEventViews
import app.ui.binding.ConfigProvider
import app.ui.util.PlayableKinds.getChannelPlayableKind
import app.ui.util.PlayableKinds.getViewablePlayableKind
import com.bradatra.android.mamo.api.model.PlayableKind
import com.bradatra.android.mamo.api.model.ThumbnailType
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt.bindChannelLogo
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt.getCatchupStartText
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt.getHeaderImage2
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt.getSeasonEpisodeLabel
import com.bradatra.android.mamo.common.views.BradatraTextView
import com.bradatra.android.mamo.purchase.views.LockView
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CuratedContentAdapter(private val viewables: List<ViewableInterface.Edge>, private val thumbnailType: ThumbnailType) : RecyclerView.Adapter<CuratedContentAdapter.ViewableViewHolder>() {

    /**
     * Holds the ten-second timer started by startRefresh; it stays null until a live event is
     * found, and stopRefresh or the next startRefresh unsubscribes it.
     */
    private var refreshSubscription: Subscription? = null

    /**
     * One layout serves both thumbnail types, and the bind step decides which parts of it show;
     * the int parameter is the view type, which is not used here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewableViewHolder {
        val binding = DataBindingUtil
                .inflate<LiveEventCardBinding2>(LayoutInflater.from(parent.context), R.layout.row_curated_content_poster_item, parent, false)
        return ViewableViewHolder(binding)
    }

    fun startRefresh() {
        // Ends any earlier timer first, so repeated calls do not leave two timers rebinding the
        // list at once.
        refreshSubscription?.unsubscribe()
        // Finds the first node whose playable kind is LIVE_EVENT, checking video nodes with
        // getViewablePlayableKind and channels with getChannelPlayableKind; every other node type
        // counts as not live. Only whether a match exists matters, not which node it is.
        val hasLiveEvent = viewables.firstOrNull {
            val node = it.node as ViewableInterface
            val viewableType = if (node is ViewableInterface.VideoViewable) getViewablePlayableKind(node) else null
            if (viewableType == PlayableKind.LIVE_EVENT) {
                return@firstOrNull true
            }
            val channelType = if (node is ViewableInterface.Channel) getChannelPlayableKind(node) else null
            if (channelType == PlayableKind.LIVE_EVENT) {
                return@firstOrNull true
            }
            return@firstOrNull false
        }
        // interval emits its first tick after 10000 ms and then one every 10000 ms; each tick is
        // moved to the main thread because notifyDataSetChanged has to run there.
        if (hasLiveEvent != null) {
            // Rebind all rows periodically while a live event is listed
            refreshSubscription = Observable.interval(10000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Rebinding every row makes bindLiveEventIcon recompute the live-event
                        // icon, airing time and progress for the current moment.
                        notifyDataSetChanged()
                    }
        }
    }

    fun stopRefresh() {
        refreshSubscription?.unsubscribe()
    }

    override fun getItemCount(): Int {
        return viewables.size
    }

    override fun onBindViewHolder(holder: ViewableViewHolder, i: Int) {
        // The node is cast to ViewableInterface, and the branches below then narrow it to
        // VideoViewable, Episode, Channel or Show.
        val viewable = viewables[i].node as ViewableInterface
        // A recycled holder hides the last item's live-event views; only a live event shows them.
        holder.liveEventIcon.setVisibleOrGone(false)
        holder.airingTimeContainer.setVisibleOrGone(false)
        holder.liveEventProgressContainer.setVisibleOrGone(false)
        when (thumbnailType) {
            ThumbnailType.SIXTEEN_NINE -> {
                holder.itemView.setOnClickListener { holder.openViewable(viewable) }
                val headerImage = getHeaderImage2(viewable)
                // With a header image, the card turns transparent and flat so only the image
                // shows. Without one, the card gets back the background and elevation saved in the
                // holder, and the image is cleared so a recycled holder does not keep the previous
                // row's picture.
                if (!headerImage.isNullOrEmpty()) {
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, android.R.color.transparent))
                    holder.cardView.cardElevation = 0f
                    holder.posterImage.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, android.R.color.transparent))
                    holder.posterImage.loadImageWithPlaceholder(getHeaderImage2(viewable), R.dimen.start_sixteennine_item_width, R.dimen.start_sixteennine_item_height, false)
                } else {
                    holder.cardView.setCardBackgroundColor(holder.defaultCardBackground)
                    holder.cardView.cardElevation = holder.defaultCardElevation
                    holder.posterImage.setImageDrawable(null)
                    holder.posterImage.setBackgroundColor(ConfigProvider.from(holder.itemView.context).appBackgroundThemeColor)
                }
                holder.sixteenNineTitle.setVisibleOrGone(true)
                if (viewable is ViewableInterface.VideoViewable.Episode) {
                    // Episodes show their season and episode label and their title joined by " |
                    // ", and joinNonBlank drops a blank part, so an empty label leaves just the
                    // title.
                    holder.sixteenNineTitle.text = listOf(getSeasonEpisodeLabel(viewable, holder.itemView.context), viewable.title).joinNonBlank(" | ")
                } else {
                    holder.sixteenNineTitle.text = viewable.title
                }
                // Only video nodes get a channel logo and catch-up start text; for other nodes
                // both views are hidden, so nothing from a recycled row stays visible.
                if (viewable is ViewableInterface.VideoViewable) {
                    bindChannelLogo(viewable, holder.channelRoot) { url ->
                        holder.channelLogo.loadImageWithPlaceholder(url as String?, R.dimen.start_logo_size_small, R.dimen.start_logo_size_small)
                    }
                    // setTextOrHide receives null and hides the view when the node has no default
                    // playable.
                    holder.availabilityText.setTextOrHide(viewable.defaultPlayable?.let { getCatchupStartText(it, holder.itemView.context) })
                } else {
                    holder.channelRoot.setVisibleOrGone(false)
                    holder.availabilityText.setVisibleOrGone(false)
                }
                // Each node type supplies its playable in its own way: a video passes its default
                // playable, a channel its playable, and a show the default playable of its
                // selected episode, which may be null. Any other type leaves the live-event views
                // hidden, as they were reset above.
                when (viewable) {
                    is ViewableInterface.VideoViewable -> {
                        LiveEventViews.INSTANCE.bindLiveEventIcon(holder.liveEventIcon, holder.airingTimeContainer, viewable.defaultPlayable, holder.liveEventProgressContainer, false)
                    }
                    is ViewableInterface.Channel -> {
                        LiveEventViews.INSTANCE.bindLiveEventIcon(holder.liveEventIcon, holder.airingTimeContainer, viewable.playable, holder.liveEventProgressContainer, false)
                    }
                    is ViewableInterface.Show -> {
                        LiveEventViews.INSTANCE.bindLiveEventIcon(holder.liveEventIcon, holder.airingTimeContainer, viewable.selectedEpisode?.defaultPlayable, holder.liveEventProgressContainer, false)
                    }
                }
            }
            // Poster cards hide the title and the availability text, and they treat the node as a
            // video viewable for the channel logo and the live-event icon.
            ThumbnailType.POSTER -> {
                holder.itemView.setOnClickListener { holder.openViewable(viewable) }
                holder.posterImage.visibility = View.VISIBLE
                if (!viewable.poster.isNullOrEmpty()) {
                    holder.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, android.R.color.transparent))
                    holder.cardView.cardElevation = 0f
                    holder.posterImage.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, android.R.color.transparent))
                    holder.posterImage.loadImageWithPlaceholder(viewable.poster, R.dimen.start_vod_item_width, R.dimen.start_vod_item_height, false)
                } else {
                    // Without a poster, only the image background is set to the app theme colour.
                    holder.posterImage.setBackgroundColor(ConfigProvider.from(holder.itemView.context).appBackgroundThemeColor)
                }
                bindChannelLogo(viewable as ViewableInterface.VideoViewable, holder.channelRoot) { url ->
                    holder.channelLogo.loadImageWithPlaceholder(url as String?, R.dimen.start_logo_size_small, R.dimen.start_logo_size_small)
                }
                LiveEventViews.INSTANCE.bindLiveEventIcon(holder.liveEventIcon, holder.airingTimeContainer, viewable.defaultPlayable, holder.liveEventProgressContainer, false)
                holder.availabilityText.setVisibleOrGone(false)
                holder.sixteenNineTitle.setVisibleOrGone(false)
            }
            else -> {
            }
        }
    }

    /**
     * Looks up the card's views once per holder. It also records the card's layout-defined
     * background colour and elevation when the holder is created, so the 16:9 branch can restore
     * them after an earlier bind made the card transparent and flat.
     */
    class ViewableViewHolder(itemView: LiveEventCardBinding2) : RecyclerView.ViewHolder(itemView.root) {

        val cardView: CardView = itemView.cardView
        val defaultCardBackground = cardView.cardBackgroundColor
        val defaultCardElevation = cardView.cardElevation
        val posterImage: ImageView = itemView.imageView
        val sixteenNineTitle: BradatraTextView = itemView.titleText
        val channelLogo: ImageView = itemView.logoLayout.channelLogoIv
        val channelRoot: View = itemView.logoLayout.root
        val availabilityText: TextView = itemView.subtitleText
        val lockView: LockView = itemView.lockView
        val liveEventIcon: TextView = itemView.metaText
        val airingTimeContainer: LinearLayout = itemView.contentLayout
        val liveEventProgressContainer: LinearLayout = itemView.infoLayout

        fun openViewable(viewable: ViewableInterface) {
            // Starts the detail activity for the node's id, then passes the node to
            // LiveEventViews.playViewable, in that order.
            itemView.context.startActivity(ViewableViewActivity.createIntent(itemView.context, viewable.bradatraId))
            LiveEventViews.INSTANCE.playViewable(itemView.context, viewable)
        }
    }
}
