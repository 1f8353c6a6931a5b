/*
 * Binds a start-page row that shows featured items as a horizontally paged carousel. Each bind
 * first tears down what an earlier bind left on the recycled holder: the adapter, the page
 * callback, the timer and the tab mediator. It then wires the pager, can link a TabLayout to it as
 * dot indicators, and starts a java.util.Timer that advances the page when an interval is
 * configured. The timer task fires on a background thread and posts to the pager, so page changes
 * happen on the UI thread. The holder carries the state shared between binding and that task: the
 * position counter, the page count and the timer.
 */
package app.pager

import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.ContextCompat
import app.databinding.TabPagerBinding
import app.di.AppResources
import app.extensions.setVisibleOrGone
import app.extensions2.LogExtensionsKt.orZero
import app.extensions.tint
import app.misc.StringResources
import app.ui.binding.ConfigProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.ui.contentlist.featured.FeaturedItemAdapter
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import app.ui.block.BaseBlockAdapter
import ui.startpage.StartPageRowViewHolder

/**
 * The block adapter is a FeaturedItemAdapter over the collection block, and bindViewHolder later
 * reads the carousel config back by casting block to CollectionBlockInterface.
 */
class FeaturedCarouselBinder(
    collectionBlockInterface: BlockInterface.CollectionBlockInterface,
    dataManager: DataManager
) : BaseBlockAdapter(FeaturedItemAdapter(collectionBlockInterface), dataManager) {
    override fun getLayoutResId(): Int = AppResources.LayoutIds.row_start_page_feature_carousel

    override fun bindViewHolder(viewHolder: StartPageRowViewHolder, i: Int) {
        super.bindViewHolder(viewHolder, i)
        if (viewHolder is CarouselViewHolder) {
            val holder = viewHolder
            // Resetting must come first, because a recycled holder still holds the previous row's
            // timer, callback and mediator, which would otherwise keep running or stay registered.
            resetViewHolder(holder)

            holder.pager.adapter = adapter
            holder.pageCallback =
                PagePositionListener(holder.pager, holder.pageCount)
            holder.pageCallback?.let { holder.pager.registerOnPageChangeCallback(it) }
            // The pager's first child is its internal RecyclerView; turning overscroll off there
            // removes the edge glow.
            holder.pager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            // Dots are hidden by default and shown only when carouselPager is true.
            holder.tabs.setVisibleOrGone(false)

            if ((adapter.block as BlockInterface.CollectionBlockInterface).featuredItemUIConfig?.carouselPager == true) {
                holder.tabs.setVisibleOrGone(true)
                holder.tabs.tabGravity = TabLayout.GRAVITY_CENTER

                /**
                 * Start ViewPager/TabLayout
                 *
                 * Using Mediator get the instance of Tabs and Pager and link them together. By using
                 * this instance you'll get the callback for TabLayoutMediator which is for using
                 * TabLayout as IndicatorDot
                 */
                holder.tabMediator = TabLayoutMediator(
                    holder.tabs,
                    holder.pager
                ) { tab: TabLayout.Tab, position: Int ->
                    val drawable = StateListDrawable()
                    val selectedDrawable = ContextCompat.getDrawable(holder.itemView.context, StringResources.DrawableRes.carousel_dot_selected)?.also {
                        it.tint(ConfigProvider.from(holder.itemView.context).accentThemeColor)
                    }
                    val unselectedDrawable = ContextCompat.getDrawable(holder.itemView.context, StringResources.DrawableRes.carousel_dot_selected)?.also {
                        it.tint(ConfigProvider.from(holder.itemView.context).accentThemeColor)
                    }

                    // Alpha 179 of 255 is about 70% opacity for unselected dots.
                    unselectedDrawable?.alpha = 179

                    // A negated state attribute matches when that state is absent, so the second
                    // entry covers every tab that is not selected.
                    drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                    drawable.addState(intArrayOf(-android.R.attr.state_selected), unselectedDrawable)

                    //Set up the dot appearances: the unselected dot is the same dot drawn partly transparent
                    tab.view.isClickable = false
                    tab.view.background = drawable
                }

                // To make the Tabs Dots Go
                holder.tabMediator?.attach()
                // Start on the first page after attaching, so the dots and the pager agree.
                holder.pager.currentItem = 0
                //End ViewPager/TabLayout


            }


            /*
            *  The CarouselInterval can be null;
            */
            holder.pageCount = orZero(adapter?.itemCount)
            // The interval is in seconds: a value of 5 gives a 5000 ms period, and the first tick
            // runs at once because the delay is 0.
            val interval: Number? = (adapter.block as BlockInterface.CollectionBlockInterface).featuredItemUIConfig?.carouselInterval
            // A new Timer is created on every bind, whether or not anything is scheduled, so the
            // next reset has a timer to cancel.
            holder.timer = Timer()

            // A null, zero or negative interval leaves the carousel static.
            if (interval != null && interval.toInt() > 0) {
                holder.timer?.schedule(CarouselAdvanceTask(holder), (0.toLong()), (1000L * interval.toInt()))
            }

            // Asks the parent views not to intercept the current touch stream, so horizontal
            // swipes reach the pager.
            holder.pager.requestDisallowInterceptTouchEvent(true)
            (holder.pager.adapter as FeaturedItemAdapter).setCarouselTimer(holder.timer)

            // The loading view takes the configured background color
            holder.loadingView?.setBackgroundColor(ConfigProvider.from(holder.itemView.context).appBackgroundThemeColor)
        }
    }

    /**
     * Undoes a previous bind; each step is null-guarded, so it also works on a fresh holder. The
     * carousel uses the pager, so the holder's recycler row is hidden.
     */
    fun resetViewHolder(holder: CarouselViewHolder) {
        holder.startPageRowRecyclerView.setVisibleOrGone(false)
        holder.pager.adapter = null
        holder.tabs.removeAllTabs()
        holder.pageCallback?.let { holder.pager.unregisterOnPageChangeCallback(it) }
        holder.timer?.cancel()
        holder.carouselPosition = 0
        holder.pageCount = 0
        holder.tabMediator?.detach()
    }

    /**
     * Per-row state that bindViewHolder and CarouselAdvanceTask share; carouselPosition counts
     * timer ticks, not the visible page.
     */
    class CarouselViewHolder(itemView: TabPagerBinding) :
        StartPageRowViewHolder(itemView) {
        val pager: ViewPager2 = itemView.viewPager
        val tabs: TabLayout = itemView.tabLayout
        var pageCallback: PagePositionListener? = null
        var timer: Timer? = null
        var carouselPosition = 0
        var pageCount = 0
        var tabMediator: TabLayoutMediator? = null

        val randomSeed: Int = Random().nextInt()
    }

    class CarouselAdvanceTask(private val holder: CarouselViewHolder) :
        TimerTask() {
        /**
         * Runs on the Timer thread; posting moves the page change onto the view's UI thread.
         */
        override fun run() {
            holder.pager.post {
                advancePage(holder)
            }
        }

        private fun advancePage(holder: CarouselViewHolder) {
            // With pageCount 3, ticks show pages 0, 1, 2, 0 and so on; a pageCount of 0 pins page
            // 0 and avoids dividing by zero.
            holder.pager.currentItem =
                if (holder.pageCount == 0) 0 else holder.carouselPosition % holder.pageCount
            holder.carouselPosition++
        }
    }

}
