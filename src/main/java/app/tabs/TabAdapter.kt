/*
 * A RecyclerView adapter over one flat list of ListItem rows. Tab content items get fixed view
 * types from 100 up, checked by class before falling back to the item's ItemType ordinal;
 * onCreateViewHolder builds a section view for each type and onBindViewHolder hands the row's item
 * and viewableId to it. showItem places tab content in the list, and the web tab calls back into
 * the adapter for full screen and navigation.
 */
package app.tabs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.events.EventCallback
import app.events.SectionAdapter
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import com.bradatra.android.mamo.ui.viewable.models.BroadcastItem
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem
import com.bradatra.android.mamo.ui.viewable.models.ItemMeta
import com.bradatra.android.mamo.ui.viewable.models.ListItem
import com.bradatra.android.mamo.ui.viewable.models.MetadataItem
import com.bradatra.android.mamo.ui.viewable.models.RowList
import com.bradatra.android.mamo.ui.viewable.models.TabModel
import com.bradatra.android.mamo.ui.viewable.models.WebviewItem
import com.bradatra.android.mamo.ui.viewable.section.ViewableActionsSection
import com.bradatra.android.mamo.ui.viewable.section.ViewableAuthBlockerSection
import com.bradatra.android.mamo.ui.viewable.section.ViewableIAPButtonSection
import com.bradatra.android.mamo.ui.viewable.section.ViewableSimpleMetadataSection
import com.bradatra.android.mamo.ui.viewable.section.ViewableTabsSection
import com.bradatra.android.mamo.ui.viewable.section.tab.AboutTab
import com.bradatra.android.mamo.ui.viewable.section.tab.CuratedTab
import com.bradatra.android.mamo.ui.viewable.section.tab.episode.EpisodeTab
import com.bradatra.android.mamo.ui.viewable.section.tab.tvschedule.TvScheduleTab
import viewable.ViewableBinder

/**
 * The rows of the details page under its header: metadata, login, offers, actions, the tab row and,
 * right after the tab row, the content of the selected tab. Each row is a section view that binds
 * its item itself.
 */
class TabAdapter(
    private val activity: Activity,
    private val localizedStrings: LocalizedStringDatabase
) : RecyclerView.Adapter<TabAdapter.SectionHolder>(), SectionAdapter {

    /**
     * Public and mutable; the adapter sends change notifications only for its own edits in
     * showItem.
     */
    var items: MutableList<ListItem> = ArrayList()

    /**
     * Passed unchanged to every section on bind; may be null.
     */
    private var viewableId: String? = null

    fun setViewableId(viewableId: String?) {
        this.viewableId = viewableId
    }

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * The class checks run first, so a tab item's own ItemType never decides its view type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DescriptionItem -> TAB_ABOUT
        is CollectionItem -> TAB_CURATED
        is BroadcastItem -> TAB_SCHEDULE
        is WebviewItem -> TAB_WEB
        is ItemMeta -> TAB_EPISODES
        else -> items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val view: View = when (viewType) {
            TAB_ABOUT -> AboutTab(activity)
            TAB_CURATED -> CuratedTab(activity)
            TAB_SCHEDULE -> TvScheduleTab(activity)
            TAB_WEB -> WebviewTab(activity, this)
            // The show is the one the metadata row is about.
            TAB_EPISODES -> EpisodeTab(activity as ViewableViewActivity) { items.firstNotNullOfOrNull { (it as? MetadataItem)?.viewable as? ViewableInterface.Show } }
            // These sections cast the host to ViewableViewActivity, so another host activity fails
            // with a ClassCastException when such rows are created.
            ListItem.ItemType.METADATA.ordinal -> ViewableSimpleMetadataSection(activity as ViewableViewActivity)
            ListItem.ItemType.LOGIN.ordinal -> ViewableAuthBlockerSection(activity as ViewableViewActivity)
            ListItem.ItemType.OFFER.ordinal -> ViewableIAPButtonSection(activity as ViewableViewActivity)
            ListItem.ItemType.ACTIONS.ordinal -> ViewableActionsSection(activity as ViewableViewActivity, localizedStrings)
            ListItem.ItemType.TABS.ordinal -> ViewableTabsSection(activity, this)
            else -> throw IllegalArgumentException("no section for view type $viewType")
        }
        return SectionHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        // ViewableBinder is tried first, and a view implementing neither interface is left
        // unbound. The unchecked cast holds because the view type was chosen from this same item's
        // class.
        when (val view = holder.itemView) {
            is ViewableBinder -> view.bind(items[position], viewableId)
            is EventCallback<*> -> (view as EventCallback<ListItem>).onEvent(items[position], viewableId)
        }
    }

    /** The selected tab's content takes the row right after the tab row. */
    override fun showItem(tab: TabModel) {
        // Example: with items [metadata, actions, tab row] the tab row is at 2, so the first tab
        // is inserted at 3; selecting another tab later finds a TabModel at 3 and replaces it.
        // Without a tab row the tab is not shown.
        val tabRow = items.indexOfFirst { it is RowList }
        if (tabRow == -1) return
        val position = tabRow + 1
        // The size check covers a tab row at the end of the list, where the content is appended.
        if (position < items.size && items[position] is TabModel) {
            items[position] = tab as ListItem
            notifyItemChanged(position)
        } else {
            items.add(position, tab as ListItem)
            notifyItemInserted(position)
        }
    }

    override fun setWebviewFullScreen(enabled: Boolean) {
        (activity as ViewableViewActivity).setWebNavigationEnabled(enabled)
    }

    /** The back/forward buttons follow the history through onResourceLoaded. */
    override fun onPageUrlChanged(url: String) = Unit

    /**
     * Each loaded resource rebinds the activity's back/forward controls to this web view.
     */
    override fun onResourceLoaded(view: WebView) {
        (activity as ViewableViewActivity).bindWebNavigation(view)
    }

    /**
     * Fixed view types of the tab content rows; all other rows use their ItemType ordinal.
     */
    private companion object {
        const val TAB_ABOUT = 100
        const val TAB_CURATED = 101
        const val TAB_SCHEDULE = 102
        const val TAB_WEB = 103
        const val TAB_EPISODES = 104
    }
}
