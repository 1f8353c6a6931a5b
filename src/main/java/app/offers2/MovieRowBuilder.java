/*
 * Builds the ordered item list for a movie detail screen. getMovieItems emits a header with watch
 * progress and a metadata item. It then appends option and offer items through
 * ViewableOfferBuilder, followed by a button group. The group can hold my-list, download, trailer
 * and share actions, in that order, each behind its own conditions. The list ends with the
 * secondary row list from buildMovieItems, which holds a description, collections and titled
 * webview entries.
 */
package app.offers2;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.WebviewMetadata;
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
import com.bradatra.android.mamo.ui.viewable.models.TrailerAction;
import com.bradatra.android.mamo.ui.viewable.models.WebviewItem;
import kotlin.collections.CollectionsKt;
import app.ui.util.PlayableKinds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class MovieRowBuilder {
    public static final MovieRowBuilder INSTANCE = new MovieRowBuilder();

    public final RowList buildMovieItems(final ViewableInterface.VideoViewable.Movie movie, final RowOptions options) {
        final List items = new ArrayList();
        // The description item is added when any of its five fields has content. It carries the
        // year and provider, and passes true where the channel description passes false.
        if (ViewableOfferBuilder.hasContent(movie.getDescription(), movie.getTagsToRender(), movie.getProductionYear(), movie.getProvidedBy(), movie.getRelated())) {
            items.add(new DescriptionItem(movie.getDescription(), movie.getProductionYear(), movie.getTagsToRender(), movie.getProvidedBy(), movie.getRelated(), true));
        }
        if (ViewableOfferBuilder.hasContent(movie.getCollections())) {
            final List<ViewableInterface.Collection> collections = movie.getCollections();
            // A null collection list after hasContent throws NullPointerException.
            Objects.requireNonNull(collections);
            for (final ViewableInterface.Collection collection : collections) {
                items.add(new CollectionItem(collection.getTitle(), collection.getTypeName(), collection.getViewables().getEdges(), false));
            }
        }
        final List<WebviewMetadata> list = ModelExtensionsKt.getWebviewMetadata(movie);
        if (list != null) {
            final Iterable iterable = list;
            final Collection filtered = new ArrayList();
            for (final Object element : iterable) {
                final WebviewMetadata webviewMetadata = (WebviewMetadata) element;
                // Entries need both a URL and a title. Null flags become false when the item is
                // built.
                if (webviewMetadata.getWebviewUrl() != null) {
                    if (webviewMetadata.getWebviewTitle() != null) {
                        filtered.add(element);
                    }
                }
            }
            for (final WebviewMetadata data : (List<WebviewMetadata>) filtered) {
                items.add(new WebviewItem(data.getWebviewUrl(), data.getWebviewTitle(), Objects.equals(data.getDefault(), Boolean.TRUE), Objects.equals(Boolean.TRUE, data.getWebViewNavigation())));
            }
        }
        return ViewableOfferBuilder.buildRowList(items);
    }

    public final List getMovieItems(final ViewableInterface.VideoViewable.Movie movie, final RowOptions options) {
        final String title = (movie.getTitle() != null) ? movie.getTitle() : "";
        // A null progress percent is shown as 0 in the header.
        final Integer progress = ModelExtensionsKt.getWatchProgressPercent(movie);
        // listOfNotNull drops null parts, and joinNonBlank joins the rest with " | ". For example,
        // a null year with duration "1h 40m" and genres Drama and Crime gives "1h 40m | Drama,
        // Crime".
        final ListItem[] elements = {new FirstHeader(title, movie.getHeaderImage(), (progress != null) ? progress : 0, movie, movie.getEntitlement() != null, null, movie), new MetadataItem(ModelExtensionsKt.getPosterImage(movie), title, AndroidExtensionsKt.joinNonBlank(CollectionsKt.listOfNotNull(movie.getDurationHuman(), movie.getProductionYear(), (movie.getGenres() != null) ? CollectionsKt.joinToString(movie.getGenres(), ", ", "", "", -1, "...", null) : null), " | "), false, movie)};
        final List items = CollectionsKt.mutableListOf(elements);
        ViewableOfferBuilder.addOptionItems(options, items);
        ViewableOfferBuilder.addOfferItems(movie.getOffers(), movie.getEntitlement(), options, items);
        final List list = new ArrayList();
        final Watchlist watchlist = options.getWatchlist();
        // The ternary reduces to requiring both a watchlist and a logged-in user.
        if (watchlist != null && (options.isLoggedIn() ? watchlist : null) != null) {
            final List<String> supportedTypes = watchlist.getSupportedTypes();
            // A null supported-type list allows the my-list action for any movie. Otherwise the
            // movie's type name must be listed.
            if (supportedTypes != null) {
                if (supportedTypes.contains(movie.getTypeName())) {
                    final String bradatraId = movie.getBradatraId();
                    final Boolean inMyList = movie.getInMyList();
                    // A null in-my-list flag throws NullPointerException instead of defaulting to
                    // false.
                    Objects.requireNonNull(inMyList);
                    list.add(new MyListItem(bradatraId, inMyList));
                }
            }
            else {
                final String bradatraId2 = movie.getBradatraId();
                final Boolean inMyList2 = movie.getInMyList();
                Objects.requireNonNull(inMyList2);
                list.add(new MyListItem(bradatraId2, inMyList2));
            }
        }
        // A download action is offered only for a logged-in user with a download manager and an
        // entitlement. The movie must pass canDownloadMovie, and its default playable must have an
        // id and the VOD kind.
        if (options.getDownloadManager() != null && options.isLoggedIn() && PlayableKinds.canDownloadMovie(movie) && movie.getEntitlement() != null && movie.getDefaultPlayable() != null) {
            final Playable defaultPlayable = movie.getDefaultPlayable();
            Objects.requireNonNull(defaultPlayable);
            if (defaultPlayable.getId() != null) {
                final Playable defaultPlayable2 = movie.getDefaultPlayable();
                Objects.requireNonNull(defaultPlayable2);
                if (defaultPlayable2.getKind() == PlayableKind.VOD) {
                    final Playable defaultPlayable3 = movie.getDefaultPlayable();
                    if (defaultPlayable3 != null) {
                        list.add(new DownloadAction(movie.getBradatraId(), defaultPlayable3.getId()));
                    }
                }
            }
        }
        final List<ViewableInterface> linkedViewables = movie.getLinkedViewables();
        List trailerList;
        if (linkedViewables != null) {
            final Iterable<ViewableInterface> iterable = linkedViewables;
            final Collection trailers = new ArrayList();
            // Linked viewables are filtered by type, so only Trailer instances reach the trailer
            // action. A null list becomes empty.
            for (final ViewableInterface viewableInterface : iterable) {
                if (viewableInterface instanceof ViewableInterface.VideoViewable.Trailer) {
                    trailers.add(viewableInterface);
                }
            }
            trailerList = (List) trailers;
        }
        else {
            trailerList = CollectionsKt.emptyList();
        }
        final List list2 = trailerList;
        // A trailer action appears when there is either a linked trailer or a trailer value. A
        // null title is passed as an empty string.
        if (!list2.isEmpty() || movie.getTrailer() != null) {
            final boolean loggedIn = options.isLoggedIn();
            final String trailer = movie.getTrailer();
            final String trailerTitle = movie.getTitle();
            list.add(new TrailerAction(loggedIn, trailer, (trailerTitle != null) ? trailerTitle : "", list2));
        }
        final Share share = options.getShare();
        if (share != null) {
            final String baseUrl = share.getBaseUrl();
            if (baseUrl != null) {
                // Movies use forVideo with the movie's id, and it needs a non-null base URL.
                list.add(ShareAction.Companion.forVideo(baseUrl, movie.getBradatraId()));
            }
        }
        // The button group is added only when at least one action qualified.
        if (!list.isEmpty()) {
            items.add(new ButtonGroupItem(list));
        }
        final RowList buildMovieItems = this.buildMovieItems(movie, options);
        if (buildMovieItems != null) {
            items.add(buildMovieItems);
        }
        return items;
    }
}
