/*
 * Turns a RowList into tabs and asks the section adapter to show the tab the user picks. onEvent
 * clears the tabs, registers one selection listener and posts populateTabs to the main looper, so
 * the tabs are rebuilt only after that listener is in place. populateTabs reorders model.tabs in
 * place, adds a tab for each shown model and selects the tab that matches selectedIndex. The
 * tabListenerEnabled flag stays false while tabs are added, so TabLayout's own selection during
 * that pass leaves selectedIndex unchanged.
 */
package com.bradatra.android.mamo.ui.viewable.section

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabsBinding
import app.di.DrawableRes
import app.di.LayoutIds
import app.events.EventCallback
import app.events.SectionAdapter
import app.localization.getLocalizedString
import app.misc.StringIds
import app.ui.binding.ConfigProvider
import app.ui.binding.LocaleProvider
import com.google.android.material.tabs.TabLayout
import com.bradatra.android.mamo.ui.viewable.models.BroadcastItem
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem
import com.bradatra.android.mamo.ui.viewable.models.ItemMeta
import com.bradatra.android.mamo.ui.viewable.models.RowList
import com.bradatra.android.mamo.ui.viewable.models.TabModel
import com.bradatra.android.mamo.ui.viewable.models.WebviewItem

class ViewableTabsSection(context: Context, private val sectionAdapter: SectionAdapter) : FrameLayout(context), EventCallback<RowList> {

    private var binding: TabsBinding

    init {
        // RecyclerView item params: full width, with the height wrapping the tabs.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.viewable_tabs_section, this, true)
    }

    private var tabListenerEnabled = false

    override fun onEvent(model: RowList, tag: String?) {
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        Handler(Looper.getMainLooper()).post { populateTabs(model, tabLayout) }

        tabLayout.setSelectedTabIndicatorColor(ConfigProvider.from(tabLayout.context).accentThemeColor)
        tabLayout.setTabTextColors(ConfigProvider.from(tabLayout.context).textColor, ConfigProvider.from(tabLayout.context).accentThemeColor)

        // Drops the listener from an earlier onEvent, which holds the previous model, so one
        // listener runs per selection.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tabListenerEnabled) {
                    // Finds the model by comparing tab titles, ignoring case. The first equal
                    // title wins, and with no match selectedIndex keeps its value.
                    for (i in model.tabs.indices) {
                        if (model.tabs[i].getTabTitle().contentEquals(tab.text, ignoreCase = true)) {
                            model.selectedIndex = i
                            break
                        }
                    }
                }

                val webviewItems = model.tabs.filterIsInstance<WebviewItem>()
                // With more than two webview tabs, the item is shown 500 ms later, and
                // selectedIndex is read when that delayed call runs.
                if (webviewItems.size > 2) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        sectionAdapter.showItem(model.tabs[model.selectedIndex])
                    }, 500)
                } else {
                    sectionAdapter.showItem(model.tabs[model.selectedIndex])
                }
            }
        })
    }

    private fun populateTabs(model: RowList, tabLayout: TabLayout) {
        // Moves the episodes tab to the front; iterates over a copy since the list is modified
        var seasonsTabModel: TabModel? = null
        // When there are several ItemMeta tabs, all are removed but only the last one found goes
        // back to the front.
        model.tabs.toList().forEach { tab ->
            if (tab is ItemMeta) {
                (model.tabs as ArrayList<TabModel>).remove(tab)
                seasonsTabModel = tab
            }
        }
        seasonsTabModel?.let {
            (model.tabs as ArrayList<TabModel>).add(0, it)
        }

        // Collection models with null or empty edges get no tab. Full-screen webview mode is set
        // from the shown model at selectedIndex and is true only for a webview with navigation.
        model.tabs.forEachIndexed { i, tab ->
            if (tab !is CollectionItem || !tab.edges.isNullOrEmpty()) {
                tabListenerEnabled = false
                tabLayout.addTab(tabLayout.newTab().setText(tab.getTabTitle()))
                if (i == model.selectedIndex) sectionAdapter.setWebviewFullScreen(tab is WebviewItem && tab.hasNavigation)
            }
        }

        // selectedIndex counts all models, but tab positions skip hidden collections. With [empty
        // collection, description, webview] and selectedIndex 2, one shown tab comes before it, so
        // position 1, the webview, is selected.
        tabLayout.selectTab(tabLayout.getTabAt(model.countVisibleTabs()))
        tabListenerEnabled = true

        val tabBackground = AppCompatResources.getDrawable(tabLayout.context, DrawableRes.viewable_tab_indicator)!!
        val wrappedBackground = DrawableCompat.wrap(tabBackground)
        // A single tab gets the accent tint; more tabs get the text color.
        DrawableCompat.setTint(
                wrappedBackground,
                if (tabLayout.tabCount == 1) ConfigProvider.from(tabLayout.context).accentThemeColor
                else ConfigProvider.from(tabLayout.context).textColor
        )
        tabLayout.background = tabBackground
    }

    /**
     * These titles are both the tab text and the key that onTabSelected matches back to a model.
     */
    private fun TabModel.getTabTitle(): CharSequence? = context.run {
        when (this@getTabTitle) {
            is DescriptionItem -> getLocalizedString(StringIds.details_page_about)
            is CollectionItem -> title
            is ItemMeta -> getLocalizedString(StringIds.details_page_episodes)
            is BroadcastItem -> getLocalizedString(StringIds.viewable_tv_schedule_tab_title, LocaleProvider.formatDayMonth(startTime))
            is WebviewItem -> title
        }
    }

    // Counts the shown tabs that come before the selected one
    private fun RowList.countVisibleTabs(): Int = tabs
            .filterIndexed { i, tab -> (tab !is CollectionItem || !tab.edges.isNullOrEmpty()) && i < selectedIndex }
            .size
}
