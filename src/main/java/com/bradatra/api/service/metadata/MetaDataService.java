package com.bradatra.api.service.metadata;

import com.bradatra.android.mamo.api.model.ResellerBranding;
import com.bradatra.api.base.request.ApiRequest;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/** The catalogue's metadata: what the app shows about the reseller and its content. */
public class MetaDataService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public MetaDataService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** The reseller's logos. */
    public Observable<ResellerBranding> getResellerBranding() {
        Request request = new Request.Builder().url(baseUrl.resolve("metadata/v1/reseller-branding")).get().build();
        return new ApiRequest<ResellerBranding>(client, request, ResellerBranding.class, gson).toObservable();
    }
}
