package com.bradatra.api.service.user;

import com.bradatra.android.mamo.api.model.UserAccountPayload;
import com.bradatra.api.base.request.ApiRequest;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/** The signed-in user's account. */
public class UserService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public UserService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** Deletes the account of this user id for good. */
    public Observable<UserAccountPayload> deleteUserAccount(String userId) {
        HttpUrl url = baseUrl.resolve("user/v1/accounts/").newBuilder().addPathSegment(userId).build();
        Request request = new Request.Builder().url(url).delete().build();
        return new ApiRequest<UserAccountPayload>(client, request, UserAccountPayload.class, gson).toObservable();
    }
}
