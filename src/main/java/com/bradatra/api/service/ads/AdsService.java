/*
 * Builds the ads-plan request from a full URL given by the caller and appends the playback's
 * identifiers as query parameters.
 */
package com.bradatra.api.service.ads;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.ads.model.AdsResponse;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The ads plan of one playback, from the partner's ads host; its address comes whole from the
 * ads config, so none is built on the API base.
 */
public class AdsService {
    private final OkHttpClient client;
    private final Gson gson;

    public AdsService(OkHttpClient client, Gson gson) {
        this.client = client;
        this.gson = gson;
    }

    /**
     * A request for the plan of the playable, for the publisher, under the entitlement its
     * preflight gave; it runs when enqueued.
     */
    public ApiRequest<AdsResponse> getAds(String url, String publisherId, String entitlementId, String playableId) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL here, at call time
        // rather than through the callbacks; parameters are added after any query the URL already
        // has, e.g. plan?publisherId=p1&playableId=v9.
        HttpUrl.Builder adsUrl = HttpUrl.get(url).newBuilder().addQueryParameter("publisherId", publisherId)
                .addQueryParameter("playableId", playableId);
        // With no entitlement, the parameter is left out entirely rather than sent empty.
        if (entitlementId != null) {
            adsUrl.addQueryParameter("entitlementId", entitlementId);
        }
        Request request = new Request.Builder().url(adsUrl.build()).get().build();
        return new ApiRequest<>(client, request, AdsResponse.class, gson);
    }
}
