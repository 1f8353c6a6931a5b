/*
 * Builds the list of row items for a show's details page from the show and its RowOptions.
 * getShowItems appends the visible rows in order and, last of all, the tab row that buildShowItems
 * makes from seasons, description and collections. ViewableOfferBuilder supplies the content
 * checks and the option and offer rows, and it wraps the tabs into a RowList. Neither method keeps
 * state in the builder, so the one INSTANCE serves every call.
 */
package app.offers2;

import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import app.extensions.AndroidExtensionsKt;
import com.bradatra.android.mamo.ui.viewable.models.ButtonGroupItem;
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem;
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem;
import com.bradatra.android.mamo.ui.viewable.models.FirstHeader;
import com.bradatra.android.mamo.ui.viewable.models.ItemMeta;
import com.bradatra.android.mamo.ui.viewable.models.ListItem;
import com.bradatra.android.mamo.ui.viewable.models.MetadataItem;
import com.bradatra.android.mamo.ui.viewable.models.MyListItem;
import com.bradatra.android.mamo.ui.viewable.models.RowList;
import com.bradatra.android.mamo.ui.viewable.models.ShareAction;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a show's page, in the movie's order: the header on the selected episode, metadata,
 * options, offers, My List / Share, then the tabs with the episodes tab first.
 */
public final class ShowRowBuilder {
    public static final ShowRowBuilder INSTANCE = new ShowRowBuilder();

    public final RowList buildShowItems(final ViewableInterface.Show show) {
        final List items = new ArrayList();
        // Added before the description and collection checks, so it takes the first tab position
        // whenever seasons are present.
        if (ViewableOfferBuilder.hasContent(show.getSeasons())) {
            items.add(new ItemMeta(0));
        }
        // The description tab gets the same three values that decide whether it appears, with null
        // for the two other fields.
        if (ViewableOfferBuilder.hasContent(show.getDescription(), show.getTagsToRender(), show.getProductionYear())) {
            items.add(new DescriptionItem(show.getDescription(), show.getProductionYear(), show.getTagsToRender(), null, null, true));
        }
        if (ViewableOfferBuilder.hasContent(show.getCollections())) {
            // One collection tab per collection, in the order the show lists them, each carrying
            // that collection's viewable edges.
            for (final ViewableInterface.Collection collection : show.getCollections()) {
                items.add(new CollectionItem(collection.getTitle(), collection.getTypeName(), collection.getViewables().getEdges(), false));
            }
        }
        return ViewableOfferBuilder.buildRowList(items);
    }

    public final List getShowItems(final ViewableInterface.Show show, final RowOptions options) {
        // A null title becomes "", so the header and metadata rows both get a non-null title.
        final String title = (show.getTitle() != null) ? show.getTitle() : "";
        final ViewableInterface.VideoViewable.Episode episode = show.getSelectedEpisode();
        // Progress and the playable id come only from the selected episode. With no episode both
        // are null, and the header then gets 0 progress and a null playable id.
        final Integer progress = (episode != null) ? ModelExtensionsKt.getWatchProgressPercent(episode) : null;
        final String playableId = (episode != null && episode.getDefaultPlayable() != null) ? episode.getDefaultPlayable().getId() : null;
        // For the metadata subtitle, listOfNotNull drops a missing year or genre list, genres are
        // joined with ", " and the remaining parts with " | ". E.g. year 2020 with genres Drama
        // and Crime gives the parts "2020" and "Drama, Crime". The header's boolean is whether the
        // show has an entitlement.
        final ListItem[] elements = {new FirstHeader(title, show.getHeaderImage(), (progress != null) ? progress : 0, show, show.getEntitlement() != null, playableId, episode), new MetadataItem(ModelExtensionsKt.getPosterImage(show), title, AndroidExtensionsKt.joinNonBlank(CollectionsKt.listOfNotNull(show.getProductionYear(), (show.getGenres() != null) ? CollectionsKt.joinToString(show.getGenres(), ", ", "", "", -1, "...", null) : null), " | "), false, show)};
        final List items = CollectionsKt.mutableListOf(elements);
        // Option rows, then offer rows, follow the header and metadata; the order of these calls
        // is the order of the returned list.
        ViewableOfferBuilder.addOptionItems(options, items);
        ViewableOfferBuilder.addOfferItems(show.getOffers(), show.getEntitlement(), options, items);
        final List list = new ArrayList();
        final Watchlist watchlist = options.getWatchlist();
        // As for movies: My List needs a logged-in user and, when the watchlist names types, the show's.
        if (watchlist != null && options.isLoggedIn() && show.getInMyList() != null
                && (watchlist.getSupportedTypes() == null || watchlist.getSupportedTypes().contains(show.getTypeName()))) {
            list.add(new MyListItem(show.getBradatraId(), show.getInMyList()));
        }
        final Share share = options.getShare();
        // Share is offered only when a base URL is configured; the link is built from that URL and
        // the show's id.
        if (share != null && share.getBaseUrl() != null) {
            list.add(ShareAction.Companion.forVideo(share.getBaseUrl(), show.getBradatraId()));
        }
        // My List and Share go into one button group row, which is left out when neither applies.
        if (!list.isEmpty()) {
            items.add(new ButtonGroupItem(list));
        }
        // The tab row always comes last in the list.
        final RowList rows = this.buildShowItems(show);
        if (rows != null) {
            items.add(rows);
        }
        return items;
    }
}
