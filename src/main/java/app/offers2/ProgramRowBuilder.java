/*
 * Builds the ordered item list for a program detail screen, following the movie flow with fewer
 * parts. getProgramItems emits a header with watch progress and a metadata item, then option and
 * offer items through ViewableOfferBuilder. Next comes a button group of my-list, download and
 * share actions, and last the row list from buildProgramItems. That row list holds only a
 * description and collections, with no webview, trailer or broadcast items.
 */
package app.offers2;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import app.extensions.AndroidExtensionsKt;
import com.bradatra.android.mamo.ui.viewable.models.ButtonGroupItem;
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem;
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem;
import com.bradatra.android.mamo.ui.viewable.models.DownloadAction;
import com.bradatra.android.mamo.ui.viewable.models.FirstHeader;
import com.bradatra.android.mamo.ui.viewable.models.ListItem;
import com.bradatra.android.mamo.ui.viewable.models.MetadataItem;
import com.bradatra.android.mamo.ui.viewable.models.MyListItem;
import com.bradatra.android.mamo.ui.viewable.models.RowList;
import com.bradatra.android.mamo.ui.viewable.models.ShareAction;
import kotlin.collections.CollectionsKt;
import app.ui.util.PlayableKinds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProgramRowBuilder {
    public static final ProgramRowBuilder INSTANCE = new ProgramRowBuilder();

    public final RowList buildProgramItems(final ViewableInterface.VideoViewable program, final RowOptions options) {
        final List items = new ArrayList();
        // No production year or provider is passed, so only the description, tags and related
        // fields decide whether the item appears.
        if (ViewableOfferBuilder.hasContent(program.getDescription(), program.getTagsToRender(), program.getRelated())) {
            items.add(new DescriptionItem(program.getDescription(), null, program.getTagsToRender(), null, program.getRelated(), true));
        }
        if (ViewableOfferBuilder.hasContent(program.getCollections())) {
            final List<ViewableInterface.Collection> collections = program.getCollections();
            // A null collection list after hasContent throws NullPointerException.
            Objects.requireNonNull(collections);
            for (final ViewableInterface.Collection collection : collections) {
                items.add(new CollectionItem(collection.getTitle(), collection.getTypeName(), collection.getViewables().getEdges(), false));
            }
        }
        return ViewableOfferBuilder.buildRowList(items);
    }

    public final List getProgramItems(final ViewableInterface.VideoViewable program, final RowOptions options) {
        final String title = (program.getTitle() != null) ? program.getTitle() : "";
        final Integer progress = ModelExtensionsKt.getWatchProgressPercent(program);
        // The logo is the dark logo of the default playable's channel, and it is null when there
        // is no playable or channel. The subtitle joins the duration and comma-separated genres
        // with " | ", so "45m" and News give "45m | News".
        final ListItem[] elements = {new FirstHeader(title, program.getHeaderImage(), (progress != null) ? progress : 0, program, program.getEntitlement() != null, null, program), new MetadataItem((program.getDefaultPlayable() != null && (program.getDefaultPlayable().getChannel() != null)) ? program.getDefaultPlayable().getChannel().getLogoDark() : null, title, AndroidExtensionsKt.joinNonBlank(CollectionsKt.listOfNotNull(program.getDurationHuman(), (program.getGenres() != null) ? CollectionsKt.joinToString(program.getGenres(), ", ", "", "", -1, "...", null) : null), " | "), false, program)};
        final List items = CollectionsKt.mutableListOf(elements);
        ViewableOfferBuilder.addOptionItems(options, items);
        ViewableOfferBuilder.addOfferItems(program.getOffers(), program.getEntitlement(), options, items);
        final List list = new ArrayList();
        final Watchlist watchlist = options.getWatchlist();
        // Unlike movies, supported types are not checked. Any logged-in user with a watchlist gets
        // the action, and a null in-my-list flag throws NullPointerException.
        if (watchlist != null && (options.isLoggedIn() ? watchlist : null) != null) {
            final String bradatraId = program.getBradatraId();
            final Boolean inMyList = program.getInMyList();
            Objects.requireNonNull(inMyList);
            list.add(new MyListItem(bradatraId, inMyList));
        }
        // A download needs a logged-in user, a download manager, an entitlement and a pass from
        // canDownloadProgram. The default playable must have an id and the VOD kind.
        if (options.getDownloadManager() != null && options.isLoggedIn() && PlayableKinds.canDownloadProgram(program) && program.getEntitlement() != null && program.getDefaultPlayable() != null) {
            final Playable defaultPlayable = program.getDefaultPlayable();
            Objects.requireNonNull(defaultPlayable);
            if (defaultPlayable.getId() != null) {
                final Playable defaultPlayable2 = program.getDefaultPlayable();
                Objects.requireNonNull(defaultPlayable2);
                if (defaultPlayable2.getKind() == PlayableKind.VOD) {
                    final Playable defaultPlayable3 = program.getDefaultPlayable();
                    if (defaultPlayable3 != null) {
                        list.add(new DownloadAction(program.getBradatraId(), defaultPlayable3.getId()));
                    }
                }
            }
        }
        final Share share = options.getShare();
        if (share != null) {
            final String baseUrl = share.getBaseUrl();
            if (baseUrl != null) {
                // The share link is built with forVideo from the program's id and needs a non-null
                // base URL.
                list.add(ShareAction.Companion.forVideo(baseUrl, program.getBradatraId()));
            }
        }
        // An empty action list adds no button group.
        if (!list.isEmpty()) {
            items.add(new ButtonGroupItem(list));
        }
        // The secondary row list goes last and is skipped when buildRowList yields null.
        final RowList buildProgramItems = this.buildProgramItems(program, options);
        if (buildProgramItems != null) {
            items.add(buildProgramItems);
        }
        return items;
    }
}
