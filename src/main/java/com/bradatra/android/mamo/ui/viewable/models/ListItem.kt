package com.bradatra.android.mamo.ui.viewable.models

import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.api.model.ViewableInterface

/** One row of the details page; its type tells the header row apart from the body rows. */
abstract class ListItem(val type: ItemType) {
    enum class ItemType { HEADER, TABS, TAB }
}

/** One tab under the details page's tab row. */
sealed interface TabModel

/** The page header: title, image and the viewable it shows. */
class FirstHeader(val title: String, val image: String?, val viewable: ViewableInterface?) : ListItem(ItemType.HEADER)

/** The tab row; selectedIndex is the tab the user is on, kept across a reload of the page. */
class RowList(val tabs: List<TabModel>) : ListItem(ItemType.TABS) {
    var selectedIndex: Int = 0
}

/** The episodes tab; meta is the season the user picked, kept across a reload of the page. */
class ItemMeta(var meta: Int = 0) : ListItem(ItemType.TAB), TabModel

/** The TV schedule tab of a channel from startTime (ms); progress is how far the user moved along it. */
class BroadcastItem(
    val schedule: ViewableInterface.Channel,
    val startTime: Long,
    val broadcast: Broadcast?,
    var isExpanded: Boolean = false
) : ListItem(ItemType.TAB), TabModel {
    var progress: Int = 0
}
