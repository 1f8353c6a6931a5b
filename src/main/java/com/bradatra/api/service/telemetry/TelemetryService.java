/*
 * Builds one POST that sends a batch of telemetry reports to tracker/v1/telemetry-events, resolved
 * against the base URL. It returns the ApiRequest without running it, so the caller chooses how to
 * execute it.
 */
package com.bradatra.api.service.telemetry;

import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.service.telemetry.model.TelemetryReport;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Sends telemetry reports to the tracker. */
public class TelemetryService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson;

    public TelemetryService(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.gson = gson;
    }

    /** Posts the reports as one JSON array; the answer has no body the app reads. */
    public ApiRequest<Void> sendTelemetryEvents(TelemetryReport[] reports) {
        // An array is written as a JSON array: two reports give [{...},{...}]. An empty array
        // gives [], which is still posted.
        RequestBody body = RequestBody.create(gson.toJson(reports), JSON);
        // resolve drops the base's last path segment unless the base URL ends with a slash.
        Request request = new Request.Builder().url(baseUrl.resolve("tracker/v1/telemetry-events")).post(body).build();
        return new ApiRequest<>(client, request, Void.class, gson);
    }
}
