package com.bradatra.android.mamo.api.data;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.base.request.ApiRequestException;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

/**
 * The partner gateway: the partner config, read before any API session exists. Its address is the
 * app's setting {@link #PARTNER_CONFIG_URL} (a system property), so a run or a test points it at its
 * own backend.
 */
public class PioneerService {
    public static final String PARTNER_CONFIG_URL = "mamo.partnerConfigUrl";

    private final OkHttpClient client;
    private final Gson gson;

    public PioneerService(OkHttpClient client, Gson gson) {
        this.client = client;
        this.gson = gson;
    }

    public Observable<PartnerConfig> getPartnerConfig() {
        return Observable.defer(() -> {
            String url = System.getProperty(PARTNER_CONFIG_URL);
            HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
            if (httpUrl == null) {
                return Observable.error(new ApiRequestException(
                        new IllegalStateException("No partner config URL in setting " + PARTNER_CONFIG_URL + ": " + url)));
            }
            Request request = new Request.Builder().url(httpUrl).get().build();
            return new ApiRequest<PartnerConfig>(client, request, PartnerConfig.class, gson).toObservable();
        });
    }
}
