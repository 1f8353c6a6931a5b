/*
 * Login and signup differ only in the last path segment. Both go through post, which sends the
 * credentials as JSON and parses a BradatraSession through ApiRequest. The request is built when
 * login or signup is called, not on subscription.
 */
package com.bradatra.api.service.signin;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.bradatra.api.service.signin.model.SignUpCredentials;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/** Sign-in with a social provider's credentials: log in to the account they belong to, or sign up a new one. */
public class SignInService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public SignInService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** The session of the account these provider credentials belong to; fails with HTTP 404 when there is none. */
    public Observable<BradatraSession> login(String provider, SignUpCredentials credentials) {
        return post(provider, "login", credentials);
    }

    /** Creates an account for these provider credentials and returns its session. */
    public Observable<BradatraSession> signup(String provider, SignUpCredentials credentials) {
        return post(provider, "signup", credentials);
    }

    private Observable<BradatraSession> post(String provider, String action, SignUpCredentials credentials) {
        HttpUrl url = baseUrl.resolve("signin/v1/").newBuilder().addPathSegment(provider).addPathSegment(action).build();
        // The credentials' field names, as mapped by the passed Gson, become the JSON keys.
        Request request = new Request.Builder().url(url).post(RequestBody.create(gson.toJson(credentials), JSON)).build();
        return new ApiRequest<BradatraSession>(client, request, BradatraSession.class, gson).toObservable();
    }
}
