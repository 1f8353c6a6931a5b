/*
 * Holds two user-account calls on the base URL. getUser builds its GET on subscription through
 * Observable.defer, while deleteUserAccount builds its DELETE as soon as it is called. Both return
 * the Observable of an ApiRequest.
 */
package com.bradatra.api.service.user;

import com.bradatra.android.mamo.api.model.UserAccountPayload;
import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.user.model.User;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/** User accounts: reading one, deleting the signed-in user's. */
public class UserService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public UserService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** The user's account, with its tags. */
    public Observable<User> getUser(String userId) {
        return Observable.defer(() -> {
            // The trailing slash of "users/" matters: OkHttp replaces the empty last segment, so
            // id "u1" gives .../user/v1/users/u1 rather than users//u1. A slash inside the id is
            // encoded as %2F.
            HttpUrl url = baseUrl.resolve("user/v1/users/").newBuilder().addPathSegment(userId).build();
            Request request = new Request.Builder().url(url).get().build();
            return new ApiRequest<User>(client, request, User.class, gson).toObservable();
        });
    }

    /** Deletes the account of this user id for good. */
    public Observable<UserAccountPayload> deleteUserAccount(String userId) {
        HttpUrl url = baseUrl.resolve("user/v1/accounts/").newBuilder().addPathSegment(userId).build();
        // Not deferred, so the URL is fixed now and any exception while building it is thrown to
        // the caller at once.
        Request request = new Request.Builder().url(url).delete().build();
        return new ApiRequest<UserAccountPayload>(client, request, UserAccountPayload.class, gson).toObservable();
    }
}
