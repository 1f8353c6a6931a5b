/*
 * Builds one request that reads the server clock at time/v1/now, resolved against the base URL.
 */
package com.bradatra.api.service.time;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.time.model.Time;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Reads the server's clock. */
public class TimeService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public TimeService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /**
     * Returns the ApiRequest unexecuted. Time holds seconds, so multiply by 1000 before calling
     * TimeHelper.calculateTimeDifference: 1700000000 becomes 1700000000000.
     */
    public ApiRequest<Time> getServerTime() {
        Request request = new Request.Builder().url(baseUrl.resolve("time/v1/now")).get().build();
        return new ApiRequest<>(client, request, Time.class, gson);
    }
}
