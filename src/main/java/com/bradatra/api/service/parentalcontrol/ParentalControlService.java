/*
 * Wraps the single backend call that resets a user's parental-control PIN, built from the base
 * URL, HTTP client and Gson given at construction. The request is made inside Observable.defer, so
 * nothing is built or sent until something subscribes.
 */
package com.bradatra.api.service.parentalcontrol;

import com.bradatra.api.base.request.ApiRequest;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/** The account's parental-control PIN. */
public class ParentalControlService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public ParentalControlService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** Asks the backend to reset the user's PIN; it sends the user the new one. */
    public Observable<Void> resetPinCode(String userId) {
        // Deferring means each subscription builds and sends a fresh POST. An exception thrown
        // while building the URL reaches the subscriber as an error, not the caller.
        return Observable.defer(() -> {
            // addPathSegment encodes a slash inside userId, so "a/b" stays one segment:
            // .../users/a%2Fb/pin/reset.
            HttpUrl url = baseUrl.newBuilder().addPathSegments("parental-control/v1/users").addPathSegment(userId)
                    .addPathSegments("pin/reset").build();
            // OkHttp requires a body for POST, so an empty one with no content type is sent.
            Request request = new Request.Builder().url(url).post(RequestBody.create(new byte[0], null)).build();
            return new ApiRequest<Void>(client, request, Void.class, gson).toObservable();
        });
    }
}
