/*
 * Posts one Play receipt as JSON to one of two API paths and returns an Observable that only
 * reports success or failure.
 */
package com.bradatra.api.service.iap;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.iap.model.GoogleReceipt;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Hands Play purchases to the API, which verifies them and grants the entitlement: a new purchase
 * as a receipt, an earlier one as a restore. Only success or failure is read.
 */
public class InAppPurchaseService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public InAppPurchaseService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    public Observable<Void> sendGoogleReceipt(GoogleReceipt receipt) {
        return post("iap/v1/google/receipt", receipt);
    }

    public Observable<Void> restoreGooglePurchase(GoogleReceipt receipt) {
        return post("iap/v1/google/restore", receipt);
    }

    /**
     * Parsed as Void, so any body is ignored and subscribers get a single null and then
     * completion; a non-2xx status arrives as an ApiRequestException error.
     */
    private Observable<Void> post(String path, GoogleReceipt receipt) {
        // addPathSegments splits the path at each "/", so iap/v1/google/receipt adds four segments
        // under the base.
        HttpUrl url = baseUrl.newBuilder().addPathSegments(path).build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(gson.toJson(receipt), JSON)).build();
        return new ApiRequest<Void>(client, request, Void.class, gson).toObservable();
    }
}
