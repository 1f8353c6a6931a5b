/*
 * Posts an entitlement request, holding an empty JSON object or the PIN, either to the API's
 * playables path or to a full partner URL, and returns the parsed token answer as a lazy
 * Observable.
 */
package com.bradatra.api.service.entitlement;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.entitlement.model.EntitlementResponse;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Asks the API for the right to play one playable; the answer's token opens its preflight. A
 * PIN-protected playable needs the parental PIN in the body, else the call fails with 403.
 */
public class EntitlementService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public EntitlementService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    public Observable<EntitlementResponse> fetchEntitlementRx(String playableId) {
        return fetchEntitlementRx(playableId, null);
    }

    public Observable<EntitlementResponse> fetchEntitlementRx(String playableId, EntitlementPinBody pinBody) {
        // addPathSegment encodes the id as one segment, so a base path of /api/ and the id abc
        // give /api/entitlement/v2/playables/abc, and a slash inside the id is escaped rather than
        // starting a new segment.
        HttpUrl url = baseUrl.newBuilder().addPathSegments("entitlement/v2/playables").addPathSegment(playableId).build();
        return request(url, pinBody);
    }

    /** The partner's own entitlement endpoint, a full URL; same body and answer. */
    public Observable<EntitlementResponse> fetchCustomEntitlementRx(String url) {
        return fetchCustomEntitlementRx(url, null);
    }

    public Observable<EntitlementResponse> fetchCustomEntitlementRx(String url, EntitlementPinBody pinBody) {
        // defer builds the URL at subscription, so a malformed URL reaches the subscriber as an
        // error instead of being thrown from this method.
        return Observable.defer(() -> request(HttpUrl.get(url), pinBody));
    }

    private Observable<EntitlementResponse> request(HttpUrl url, EntitlementPinBody pinBody) {
        // Without a PIN, {} is posted, since OkHttp's post needs a body; with a PIN, Gson writes
        // the field name, e.g. {"pinCode":"1234"}.
        String body = pinBody != null ? gson.toJson(pinBody) : "{}";
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        return new ApiRequest<EntitlementResponse>(client, request, EntitlementResponse.class, gson).toObservable();
    }
}
