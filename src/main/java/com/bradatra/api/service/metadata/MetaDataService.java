/*
 * Builds GET, POST and DELETE requests for the catalogue endpoints under the API base and wraps
 * each in an ApiRequest turned into an Observable. Each method builds its request when called, but
 * nothing is sent until subscription, and each new subscription sends it again. Optional arguments
 * left null are omitted from the query rather than sent empty; numbers are written in decimal and
 * booleans as true or false.
 */
package com.bradatra.api.service.metadata;

import com.bradatra.android.mamo.api.model.BlockConnection;
import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.Entitlements;
import com.bradatra.android.mamo.api.model.MyListPayload;
import com.bradatra.android.mamo.api.model.ResellerBranding;
import com.bradatra.android.mamo.api.model.UserChannelsConnection;
import com.bradatra.android.mamo.api.model.ViewableConnection;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.api.base.request.ApiRequest;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/** The catalogue's metadata: what the app shows about the reseller and its content. */
public class MetaDataService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public MetaDataService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** The reseller's logos. */
    public Observable<ResellerBranding> getResellerBranding() {
        // resolve keeps the base path because the base ends in "/", so /api/ yields
        // /api/metadata/v1/reseller-branding.
        Request request = new Request.Builder().url(baseUrl.resolve("metadata/v1/reseller-branding")).get().build();
        return new ApiRequest<ResellerBranding>(client, request, ResellerBranding.class, gson).toObservable();
    }

    /** One viewable's metadata, as the subtype its kind names. */
    public Observable<ViewableInterface> getViewable(String viewableId) {
        // Same as the dated form, with no date parameter sent.
        return getViewable(viewableId, null);
    }

    /** One viewable's metadata as of the given day (the EPG's date; none when null). */
    public Observable<ViewableInterface> getViewable(String viewableId, String date) {
        // The trailing slash of viewables/ leaves an empty last segment, which addPathSegment
        // replaces, so the id v1 gives .../viewables/v1 rather than a double slash; a "/" inside
        // the id is escaped.
        HttpUrl.Builder url = baseUrl.resolve("metadata/v1/viewables/").newBuilder().addPathSegment(viewableId);
        if (date != null) {
            url.addQueryParameter("date", date);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        return new ApiRequest<ViewableInterface>(client, request, ViewableInterface.class, gson).toObservable();
    }

    /**
     * A page of at most limit blocks of the start page (or content list) with this identifier,
     * after the cursor (the first page when null); the downloads block only when asked for.
     */
    public Observable<BlockConnection> getStartPage(String identifier, boolean includeDownloads, int limit, String cursor) {
        // For identifier home, includeDownloads false, limit 20 and no cursor, the query is
        // ?includeDownloads=false&limit=20; a cursor from the previous page adds &cursor= after
        // it.
        HttpUrl.Builder url = baseUrl.resolve("metadata/v1/start-page/").newBuilder().addPathSegment(identifier)
                .addQueryParameter("includeDownloads", String.valueOf(includeDownloads))
                .addQueryParameter("limit", String.valueOf(limit));
        if (cursor != null) {
            url.addQueryParameter("cursor", cursor);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        return new ApiRequest<BlockConnection>(client, request, BlockConnection.class, gson).toObservable();
    }

    /** The account's channels, each with whether it is on my list; with myListOnly, only those. */
    public Observable<UserChannelsConnection> getUserChannels(boolean myListOnly) {
        // The flag is always sent, as myListOnly=true or myListOnly=false.
        HttpUrl url = baseUrl.resolve("metadata/v1/user-channels").newBuilder()
                .addQueryParameter("myListOnly", String.valueOf(myListOnly)).build();
        Request request = new Request.Builder().url(url).get().build();
        return new ApiRequest<UserChannelsConnection>(client, request, UserChannelsConnection.class, gson).toObservable();
    }

    /**
     * The account's channels with their broadcasts on one day (yyyy-MM-dd); only the channel with
     * that id when channelId is given, only the channels after that id when after is given.
     */
    public Observable<UserChannelsConnection> getEpgData(String channelId, String after, String date) {
        // The date is passed through as given, with no formatting, and always comes first;
        // channelId and after follow only when they are not null.
        HttpUrl.Builder url = baseUrl.resolve("metadata/v1/epg").newBuilder().addQueryParameter("date", date);
        if (channelId != null) {
            url.addQueryParameter("channelId", channelId);
        }
        if (after != null) {
            url.addQueryParameter("after", after);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        return new ApiRequest<UserChannelsConnection>(client, request, UserChannelsConnection.class, gson).toObservable();
    }

    /**
     * One page (at most first) of the viewables of one type (typeName) whose text holds the query;
     * the page after the cursor after, or the first page when it is null.
     */
    public Observable<ViewableConnection> search(String query, String typeName, int first, String after) {
        // OkHttp percent-encodes query values, so the user's search text can be passed unescaped.
        HttpUrl.Builder url = baseUrl.resolve("metadata/v1/search").newBuilder()
                .addQueryParameter("q", query)
                .addQueryParameter("type", typeName)
                .addQueryParameter("first", String.valueOf(first));
        if (after != null) {
            url.addQueryParameter("after", after);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        return new ApiRequest<ViewableConnection>(client, request, ViewableConnection.class, gson).toObservable();
    }

    /** One collection with a page of its viewables: through of them, after the cursor (from the start when null). */
    public Observable<BlockInterface.CollectionBlockInterface> getCollection(String collectionId, int through, String after) {
        // The through argument is sent as the query parameter first.
        HttpUrl.Builder url = baseUrl.resolve("metadata/v1/collections/").newBuilder().addPathSegment(collectionId)
                .addQueryParameter("first", String.valueOf(through));
        if (after != null) {
            url.addQueryParameter("after", after);
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        // Parsed as the general block type and then cast; an answer of another block kind throws
        // ClassCastException inside map, which reaches the subscriber as an error.
        return new ApiRequest<BlockInterface>(client, request, BlockInterface.class, gson).toObservable()
                .map(block -> (BlockInterface.CollectionBlockInterface) block);
    }

    /** The viewables of one collection, for the player to zap between (it keeps the channels). */
    public Observable<ViewableConnection> getZapChannelsCollection(String collectionId) {
        // The path is collections/{collectionId}/zap-channels.
        HttpUrl url = baseUrl.resolve("metadata/v1/collections/").newBuilder().addPathSegment(collectionId)
                .addPathSegment("zap-channels").build();
        Request request = new Request.Builder().url(url).get().build();
        return new ApiRequest<ViewableConnection>(client, request, ViewableConnection.class, gson).toObservable();
    }

    /** The channel (a collection of broadcasts) with one of its broadcasts as broadcastById. */
    public Observable<ViewableInterface> getChannelWithBroadcastById(String broadcastId, String collectionId) {
        // The arguments come broadcast first, but the path puts the collection first:
        // channels/{collectionId}/broadcasts/{broadcastId}.
        HttpUrl url = baseUrl.resolve("metadata/v1/channels/").newBuilder().addPathSegment(collectionId)
                .addPathSegment("broadcasts").addPathSegment(broadcastId).build();
        Request request = new Request.Builder().url(url).get().build();
        return new ApiRequest<ViewableInterface>(client, request, ViewableInterface.class, gson).toObservable();
    }

    /** The channels the player can zap between: the account's channels that have a stream, in order. */
    public Observable<UserChannelsConnection> getZapChannels() {
        Request request = new Request.Builder().url(baseUrl.resolve("metadata/v1/zap-channels")).get().build();
        return new ApiRequest<UserChannelsConnection>(client, request, UserChannelsConnection.class, gson).toObservable();
    }

    /** Puts the channel of this playable on my list. */
    public Observable<MyListPayload> addToMyList(String playableId) {
        // OkHttp refuses a POST without a body, so an empty zero-byte body with no content type is
        // sent.
        Request request = new Request.Builder().url(myListUrl(playableId)).post(RequestBody.create(new byte[0], null)).build();
        return new ApiRequest<MyListPayload>(client, request, MyListPayload.class, gson).toObservable();
    }

    /** Takes the channel of this playable off my list. */
    public Observable<MyListPayload> removeFromMyList(String playableId) {
        // The DELETE carries no body and goes to the same address as the add.
        Request request = new Request.Builder().url(myListUrl(playableId)).delete().build();
        return new ApiRequest<MyListPayload>(client, request, MyListPayload.class, gson).toObservable();
    }

    /** The account's entitlements: what it has rented, bought or subscribed to. */
    public Observable<Entitlements> getEntitlements() {
        Request request = new Request.Builder().url(baseUrl.resolve("metadata/v1/entitlements")).get().build();
        return new ApiRequest<Entitlements>(client, request, Entitlements.class, gson).toObservable();
    }

    /**
     * Shared by add and remove, so both always address my-list/{playableId} under the base.
     */
    private HttpUrl myListUrl(String playableId) {
        return baseUrl.resolve("metadata/v1/my-list/").newBuilder().addPathSegment(playableId).build();
    }
}
