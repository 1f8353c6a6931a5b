package com.bradatra.api.service.user;

import com.bradatra.android.mamo.api.model.UserAccountPayload;
import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.user.model.User;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/** Reads user accounts. */
public class UserService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public UserService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    public Observable<User> getUser(String userId) {
        return Observable.defer(() -> {
            HttpUrl url = baseUrl.newBuilder().addPathSegments("user/v1/users").addPathSegment(userId).build();
            Request request = new Request.Builder().url(url).get().build();
            return new ApiRequest<User>(client, request, User.class, gson).toObservable();
        });
    }

    /** Deletes the signed-in user's account; the answer echoes the clientMutationId. */
    public Observable<UserAccountPayload> deleteUserAccount(String clientMutationId) {
        return Observable.defer(() -> {
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.addProperty("clientMutationId", clientMutationId);
            Request request = new Request.Builder().url(baseUrl.resolve("user/v1/account"))
                    .delete(RequestBody.create(gson.toJson(body), JSON)).build();
            return new ApiRequest<UserAccountPayload>(client, request, UserAccountPayload.class, gson).toObservable();
        });
    }
}
