/*
 * Builds the ordered item list for a channel detail screen. getChannelItems puts a header and a
 * metadata item first. ViewableOfferBuilder then appends option and offer items, followed by a
 * button group when a share base URL exists. The list ends with the secondary row list from
 * buildChannelItems. findBroadcast chooses the broadcast whose id or on-air state drives the
 * header image and the broadcast item, and both builders call it. The shared INSTANCE holds no
 * fields.
 */
package app.offers2;

import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.WebviewMetadata;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import app.ui.binding.Theme;
import com.bradatra.android.mamo.ui.viewable.models.BroadcastItem;
import com.bradatra.android.mamo.ui.viewable.models.ButtonGroupItem;
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem;
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem;
import com.bradatra.android.mamo.ui.viewable.models.FirstHeader;
import com.bradatra.android.mamo.ui.viewable.models.ListItem;
import com.bradatra.android.mamo.ui.viewable.models.MetadataItem;
import com.bradatra.android.mamo.ui.viewable.models.RowList;
import com.bradatra.android.mamo.ui.viewable.models.ShareAction;
import com.bradatra.android.mamo.ui.viewable.models.WebviewItem;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ChannelRowBuilder {
    public static final ChannelRowBuilder INSTANCE = new ChannelRowBuilder();

    /**
     * Secondary items are added in a fixed order: a description, one item per collection, at most
     * one broadcast item, then the webview entries. buildRowList wraps them, and getChannelItems
     * only appends the result when it is non-null.
     */
    public final RowList buildChannelItems(final ViewableInterface.Channel viewable, final RowOptions options) {
        final List items = new ArrayList();
        // The description item is added only when hasContent reports content in either the
        // description or the provider.
        if (ViewableOfferBuilder.hasContent(viewable.getDescription(), viewable.getProvidedBy())) {
            items.add(new DescriptionItem(viewable.getDescription(), null, null, viewable.getProvidedBy(), null, false));
        }
        if (ViewableOfferBuilder.hasContent(viewable.getCollections())) {
            final List<ViewableInterface.Collection> collections = viewable.getCollections();
            // hasContent has already passed, so a null collection list here throws
            // NullPointerException.
            Objects.requireNonNull(collections);
            for (final ViewableInterface.Collection collection : collections) {
                items.add(new CollectionItem(collection.getTitle(), collection.getTypeName(), collection.getViewables().getEdges(), false));
            }
        }
        final List<Broadcast> broadcasts = viewable.getBroadcasts();
        // A channel whose broadcast list is null throws NullPointerException here, even when the
        // caller only wants the description or webview items.
        Objects.requireNonNull(broadcasts);
        if (!broadcasts.isEmpty()) {
            final Broadcast broadcast = this.findBroadcast(viewable, options.getBroadcastId());
            final TimeUnit seconds = TimeUnit.SECONDS;
            // Without a matching broadcast, the first broadcast's start is used
            final int start = (broadcast != null) ? broadcast.getStart() : CollectionsKt.first(viewable.getBroadcasts()).getStart();
            // Broadcast starts are in seconds and are converted to milliseconds, so a start of 90
            // becomes 90000. When nothing matches, the item still gets a null broadcast and only
            // the first broadcast's start time.
            final long millis = seconds.toMillis(start);
            items.add(new BroadcastItem(viewable, millis, broadcast, false));
        }
        final List<WebviewMetadata> list = ModelExtensionsKt.getWebviewMetadata(viewable);
        if (list != null) {
            final Iterable iterable = list;
            // Only entries with both a URL and a title are kept. An entry missing either one is
            // dropped silently.
            final Collection filtered = new ArrayList();
            for (final Object element : iterable) {
                final WebviewMetadata webviewMetadata = (WebviewMetadata) element;
                if (webviewMetadata.getWebviewUrl() != null) {
                    if (webviewMetadata.getWebviewTitle() != null) {
                        filtered.add(element);
                    }
                }
            }
            for (final WebviewMetadata data : (List<WebviewMetadata>) filtered) {
                // Comparing against Boolean.TRUE turns null default and navigation flags into
                // false.
                items.add(new WebviewItem(data.getWebviewUrl(), data.getWebviewTitle(), Objects.equals(data.getDefault(), Boolean.TRUE), Objects.equals(Boolean.TRUE, data.getWebViewNavigation())));
            }
        }
        return ViewableOfferBuilder.buildRowList(items);
    }

    /**
     * Item order is header, metadata, option items, offer items, an optional button group, then
     * the secondary row list.
     */
    public final List getChannelItems(final ViewableInterface.Channel viewable, final RowOptions options) {
        final Broadcast broadcast = this.findBroadcast(viewable, options.getBroadcastId());
        // The light theme takes the dark logo, and any other theme takes the light logo.
        final String logo = (options.getConfig().getTheme() == Theme.LIGHT) ? viewable.getLogoDark() : viewable.getLogoLight();
        final String title = (viewable.getTitle() != null) ? viewable.getTitle() : "";
        // The matched broadcast's 16:9 image takes priority. Without a match or that image, the
        // channel image is used.
        final String image = (broadcast != null && broadcast.getSixteenNineImage() != null) ? broadcast.getSixteenNineImage() : viewable.getImage();
        // A limit of -1 joins every genre with no truncation, so the list News and Sport gives
        // "News, Sport". Null genres leave the subtitle null.
        final ListItem[] elements = {new FirstHeader(title, image, 0, viewable, viewable.getEntitlement() != null, null, null), new MetadataItem(logo, title, (viewable.getGenres() != null) ? CollectionsKt.joinToString(viewable.getGenres(), ", ", "", "", -1, "...", null) : null, true, null)};
        // mutableListOf returns a mutable list, which the option, offer and button-group appends
        // below depend on.
        final List items = CollectionsKt.mutableListOf(elements);
        ViewableOfferBuilder.addOptionItems(options, items);
        ViewableOfferBuilder.addOfferItems(viewable.getOffers(), viewable.getEntitlement(), options, items);
        final List list = new ArrayList();
        final Share share = options.getShare();
        // The share action needs both a share config and a non-null base URL. It is keyed by the
        // channel's id.
        if (share != null) {
            final String baseUrl = share.getBaseUrl();
            if (baseUrl != null) {
                list.add(ShareAction.Companion.forChannel(baseUrl, viewable.getBradatraId()));
            }
        }
        // An empty button group is never added.
        if (!list.isEmpty()) {
            items.add(new ButtonGroupItem(list));
        }
        final RowList buildChannelItems = this.buildChannelItems(viewable, options);
        if (buildChannelItems != null) {
            items.add(buildChannelItems);
        }
        return items;
    }

    // Prefers the broadcast with the given id, otherwise the first live one
    public final Broadcast findBroadcast(final ViewableInterface.Channel channel, final String broadcastId) {
        // The first pass compares ids with Objects.equals, so a null broadcastId matches a
        // broadcast whose id is also null. An empty list skips both passes and returns null.
        final List<Broadcast> broadcasts = channel.getBroadcasts();
        Objects.requireNonNull(broadcasts);
        final Iterator<Broadcast> iterator = broadcasts.iterator();
        final Broadcast broadcast = null;
        Broadcast next;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                next = null;
                break;
            }
            next = iterator.next();
            if (Objects.equals(next.getId(), broadcastId)) {
                break;
            }
        }
        Broadcast broadcast2 = next;
        if (next == null) {
            final List<Broadcast> broadcasts2 = channel.getBroadcasts();
            Objects.requireNonNull(broadcasts2);
            final Iterator<Broadcast> iterator2 = broadcasts2.iterator();
            while (true) {
                final boolean hasNext2 = iterator2.hasNext();
                // broadcast2 is reset to null before each hasNext check. Exhausting the list
                // without an on-air broadcast therefore returns null rather than the last
                // broadcast examined.
                broadcast2 = broadcast;
                if (!hasNext2) {
                    break;
                }
                broadcast2 = iterator2.next();
                if (ModelExtensionsKt.isOnAir(broadcast2)) {
                    break;
                }
            }
        }
        return broadcast2;
    }
}
