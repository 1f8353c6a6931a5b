/*
 * Item models for the details page list. Each ListItem carries an ItemType that a list can switch
 * on. Tab content items all share TAB and also implement the sealed TabModel, which is what
 * RowList holds. Action buttons are a separate ViewableAction family grouped by ButtonGroupItem. A
 * few fields are var (selectedIndex, meta, isExpanded, progress), so these objects also hold the
 * page's UI state, which survives as long as the same instance is reused.
 */
package com.bradatra.android.mamo.ui.viewable.models

import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.api.model.OfferInterfaceType
import com.bradatra.android.mamo.api.model.ProvidedBy
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType
import com.bradatra.android.mamo.api.model.ViewableEdge
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.api.model.ViewableTagToRender

/** One row of the details page; its type tells the header row apart from the body rows. */
abstract class ListItem(val type: ItemType) {
    /**
     * Every tab item (DescriptionItem, CollectionItem, WebviewItem, ItemMeta, BroadcastItem) uses
     * TAB, so the type alone does not tell tabs apart; that needs a type check on the class.
     */
    enum class ItemType { HEADER, METADATA, LOGIN, OFFER, ACTIONS, TABS, TAB }
}

/** One tab under the details page's tab row. */
sealed interface TabModel

/**
 * The page header: title, image and the viewable it shows; watchedPosition is the watch progress,
 * isPlayable whether the viewable has an entitlement, videoViewable the video the play button starts.
 */
class FirstHeader(
    val title: String,
    val headerImage: String?,
    val watchedPosition: Int,
    val viewable: ViewableInterface?,
    val isPlayable: Boolean,
    val playableId: String?,
    val videoViewable: ViewableInterface.VideoViewable?
) : ListItem(ItemType.HEADER)

/** Poster (or channel logo), title and one subtitle line under the header. */
class MetadataItem(
    val posterUrl: String?,
    val title: String,
    val subtitle: String?,
    val isPosterRect: Boolean,
    val viewable: ViewableInterface?
) : ListItem(ItemType.METADATA)

/** The register/login buttons shown to a user without a session. */
class ViewableLoginState(val isLoginVisible: Boolean, val isRegisterVisible: Boolean) : ListItem(ItemType.LOGIN)

/** One in-app offer button of a subtype; timeLeft is the entitlement's seconds left when entitled. */
class ViewableThirdPartyOffer(
    val offers: List<OfferInterfaceType.ThirdPartyType>,
    val isLoggedIn: Boolean,
    val isEntitled: Boolean,
    val subType: ThirdPartyOfferSubType,
    val timeLeft: Long?
) : ListItem(ItemType.OFFER)

/** An action button of the details page. */
interface ViewableAction

/** The row of action buttons. */
class ButtonGroupItem(val actions: List<ViewableAction>) : ListItem(ItemType.ACTIONS)

/** Adds the viewable to or removes it from My List. */
class MyListItem(val viewableId: String?, val inMyList: Boolean) : ViewableAction

/** Downloads the playable assetId of the viewable. */
class DownloadAction(val viewable: String?, val assetId: String?) : ViewableAction

/** Plays the trailer url or the linked trailers; a trailer may need a signed-in user. */
class TrailerAction(
    val isSignedIn: Boolean,
    val url: String?,
    val title: String,
    val trailers: List<ViewableInterface>
) : ViewableAction

/** Shares the url of the viewable's page. */
class ShareAction(val url: String) : ViewableAction {
    /**
     * Builders for the share url of a channel or a video page, from a base url and the viewable
     * id.
     */
    companion object {
        /**
         * JvmStatic lets Java call ShareAction.forChannel directly. With base b and id 42 the url
         * is b/channel/42; a null id is written into the url as the text null.
         */
        @JvmStatic
        fun forChannel(baseUrl: String, id: String?): ShareAction = ShareAction("$baseUrl/channel/$id")

        /**
         * Same as forChannel but with the video path: base b and id 7 give b/video/7, and a null
         * id again becomes the text null.
         */
        @JvmStatic
        fun forVideo(baseUrl: String, id: String?): ShareAction = ShareAction("$baseUrl/video/$id")
    }
}

/** The tab row; selectedIndex is the tab the user is on, kept across a reload of the page. */
class RowList(val tabs: List<TabModel>) : ListItem(ItemType.TABS) {
    /**
     * Starts at 0, the first tab; being a var on the item, a new RowList instance starts again at
     * 0.
     */
    var selectedIndex: Int = 0
}

/** The About tab; isVideo tells a movie or program from a channel. */
class DescriptionItem(
    val description: String?,
    val productionYear: String?,
    val tagsToRender: List<ViewableTagToRender>?,
    val providedBy: ProvidedBy?,
    val relatedItems: List<ViewableInterface>?,
    val isVideo: Boolean
) : ListItem(ItemType.TAB), TabModel

/** A tab with the viewables of one collection. */
class CollectionItem(
    val title: String?,
    val typeName: String?,
    val edges: List<ViewableEdge>?,
    val isLoading: Boolean
) : ListItem(ItemType.TAB), TabModel

/** A web page tab; isDefault selects it first, hasNavigation shows back/forward buttons. */
class WebviewItem(
    val url: String,
    val title: String,
    val isDefault: Boolean,
    val hasNavigation: Boolean
) : ListItem(ItemType.TAB), TabModel

/** The episodes tab; meta is the season the user picked, kept across a reload of the page. */
class ItemMeta(var meta: Int = 0) : ListItem(ItemType.TAB), TabModel

/** The TV schedule tab of a channel from startTime (ms); progress is how far the user moved along it. */
class BroadcastItem(
    val schedule: ViewableInterface.Channel,
    val startTime: Long,
    val broadcast: Broadcast?,
    var isExpanded: Boolean = false
) : ListItem(ItemType.TAB), TabModel {
    /**
     * Starts at 0 and, like isExpanded, is changed in place on this instance rather than by making
     * a new item.
     */
    var progress: Int = 0
}
