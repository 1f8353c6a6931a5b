/*
 * Builds the preflight GET for one asset and returns ApiRequest's Observable of the parsed
 * PreFlightResponse. The asset id goes into the path and the optional values into the query.
 * addQuery drops any value that is null. The URL is fixed when the method is called, not on
 * subscription.
 */
package com.bradatra.api.service.preflight;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.preflight.model.PreFlightResponse;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/**
 * The last step before playback: with an entitlement token, the API gives the asset's playlist,
 * DRM licence and heartbeat addresses for this device.
 */
public class PreFlightService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public PreFlightService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** Absent (null) values are left out of the query. */
    public Observable<PreFlightResponse> performPreFlightCheckRx(String token, String deviceId, String deviceType,
                                                                 String adsId, String adsType, String assetId) {
        // The asset id becomes one encoded path segment after playback/v1/preflight.
        HttpUrl.Builder url = baseUrl.newBuilder().addPathSegments("playback/v1/preflight").addPathSegment(assetId);
        addQuery(url, "token", token);
        addQuery(url, "deviceId", deviceId);
        addQuery(url, "deviceType", deviceType);
        addQuery(url, "adsId", adsId);
        addQuery(url, "adsType", adsType);
        // The query parameters appear in the order they were added: token, deviceId, deviceType,
        // adsId, adsType.
        Request request = new Request.Builder().url(url.build()).get().build();
        return new ApiRequest<PreFlightResponse>(client, request, PreFlightResponse.class, gson).toObservable();
    }

    /**
     * Only null skips a parameter; an empty string is still sent, so adsId "" gives "adsId=". With
     * token "t", asset "42" and the rest null, the URL ends in /preflight/42?token=t.
     */
    private static void addQuery(HttpUrl.Builder url, String name, String value) {
        if (value != null) {
            url.addQueryParameter(name, value);
        }
    }
}
