/*
 * Builds the localization request against the API base and returns it as a lazy Observable.
 */
package com.bradatra.api.service.config;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.config.model.LocalizationResponse;
import com.google.gson.Gson;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/** Configuration served by the API: the localization of the app's labels. */
public class ConfigService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public ConfigService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** The labels in the device's language. */
    public Observable<LocalizationResponse> getLocalization() {
        Request request = new Request.Builder()
                .url(baseUrl.resolve("config/v1/localization"))
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .get()
                .build();
        return new ApiRequest<LocalizationResponse>(client, request, LocalizationResponse.class, gson).toObservable();
    }
}
