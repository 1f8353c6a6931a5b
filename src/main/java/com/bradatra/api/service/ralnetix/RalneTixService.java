/*
 * Holds the three HTTP calls of the client-side ad tracking flow. postClientSideReport opens a
 * session, getTrackingResponse reads a page of its ads, and sendBeacons fires one beacon. Each
 * method builds its OkHttp request when called and returns the Observable of an ApiRequest for the
 * caller to subscribe to.
 */
package com.bradatra.api.service.ralnetix;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.ralnetix.model.AdsTrackingResponse;
import com.bradatra.api.service.ralnetix.model.RalneTixParamsQuery;
import com.bradatra.api.service.ralnetix.model.RalneTixResponse;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Client-side ad tracking: opens a session for a stream, polls its ads and calls the beacons.
 * Every address comes whole from the preflight or the session, so none is built on the API base.
 */
public class RalneTixService {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Gson gson;

    public RalneTixService(OkHttpClient client, Gson gson) {
        this.client = client;
        this.gson = gson;
    }

    public Observable<RalneTixResponse> postClientSideReport(String url, RalneTixParamsQuery query) {
        // Request.Builder.url(String) accepts only absolute http or https URLs, so the
        // host-relative addresses of RalneTixResponse must be joined with a host first. A
        // malformed URL throws IllegalArgumentException here, at call time. The query is written
        // as the JSON body by the shared Gson.
        Request request = new Request.Builder().url(url).post(RequestBody.create(gson.toJson(query), JSON)).build();
        return new ApiRequest<RalneTixResponse>(client, request, RalneTixResponse.class, gson).toObservable();
    }

    public Observable<AdsTrackingResponse> getTrackingResponse(String url) {
        Request request = new Request.Builder().url(url).get().build();
        return new ApiRequest<AdsTrackingResponse>(client, request, AdsTrackingResponse.class, gson).toObservable();
    }

    public Observable<Void> sendBeacons(String beaconUrl) {
        Request request = new Request.Builder().url(beaconUrl).get().build();
        // Typed Void because the beacon's answer body is not read.
        return new ApiRequest<Void>(client, request, Void.class, gson).toObservable();
    }
}
