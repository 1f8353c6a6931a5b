/*
 * Sends HTTP requests to the partner's endpoints outside the API session. getPartnerConfig reads
 * the config address from a system property, and pioneerRequest sends any method to a full URL
 * with the partner headers. Both build their request inside Observable.defer, so nothing is read
 * or sent until subscription, and each subscription sends a fresh request. ApiRequest performs the
 * call and parses the answer with the shared Gson.
 */
package com.bradatra.android.mamo.api.data;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.api.base.request.ApiRequest;
import com.bradatra.api.base.request.ApiRequestException;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * The partner gateway: the partner config, read before any API session exists. Its address is the
 * app's setting {@link #PARTNER_CONFIG_URL} (a system property), so a run or a test points it at its
 * own backend.
 */
public class PioneerService {
    /**
     * This is the property's name, not the address; the address is the property's value.
     */
    public static final String PARTNER_CONFIG_URL = "mamo.partnerConfigUrl";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Gson gson;

    public PioneerService(OkHttpClient client, Gson gson) {
        this.client = client;
        this.gson = gson;
    }

    public Observable<PartnerConfig> getPartnerConfig() {
        // The property is read at subscribe time, so a test may set it after the Observable has
        // been created.
        return Observable.defer(() -> {
            String url = System.getProperty(PARTNER_CONFIG_URL);
            HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
            // A missing property and a string that HttpUrl.parse rejects both end up here and
            // reach the subscriber as an error rather than a thrown exception.
            if (httpUrl == null) {
                return Observable.error(new ApiRequestException(
                        new IllegalStateException("No partner config URL in setting " + PARTNER_CONFIG_URL + ": " + url)));
            }
            Request request = new Request.Builder().url(httpUrl).get().build();
            return new ApiRequest<PartnerConfig>(client, request, PartnerConfig.class, gson).toObservable();
        });
    }

    /**
     * A request to one of the partner's own endpoints (sign-in, sign-up, device pairing ...), a full
     * URL with its HTTP method and JSON body (none for GET), sent with the app's user agent, the
     * partner key, the device type and language, and the given headers; the answer is parsed into
     * type (nothing for Unit or Void).
     */
    public <T> Observable<T> pioneerRequest(String url, String httpMethod, String body, String userAgent,
                                            String partnerKey, Class<T> type, Map<String, String> headers,
                                            String deviceType, String language) {
        return Observable.defer(() -> {
            // OkHttp refuses a request body on GET and HEAD, so these send none and ignore body;
            // every other method sends body as JSON.
            boolean noBody = "GET".equalsIgnoreCase(httpMethod) || "HEAD".equalsIgnoreCase(httpMethod);
            Request.Builder request = new Request.Builder().url(url)
                    .method(httpMethod.toUpperCase(java.util.Locale.ROOT), noBody ? null : RequestBody.create(body, JSON));
            // Insertion order puts the fixed headers first. Caller headers are added afterwards,
            // so a caller entry named "Accept-Language", for example, replaces the language
            // argument.
            Map<String, String> all = new java.util.LinkedHashMap<>();
            all.put("User-Agent", userAgent);
            all.put("Partner-Key", partnerKey);
            all.put("Device-Type", deviceType);
            all.put("Accept-Language", language);
            if (headers != null) {
                all.putAll(headers);
            }
            // A value the caller lacks is left out rather than sent empty.
            all.forEach((name, value) -> {
                if (value != null) {
                    // header() replaces any earlier value under the same name instead of adding a
                    // second one.
                    request.header(name, value);
                }
            });
            // Kotlin callers pass Unit.class when they expect no result; ApiRequest receives
            // Void.class in its place.
            Class<?> parsed = type == kotlin.Unit.class ? Void.class : type;
            return new ApiRequest<T>(client, request.build(), parsed, gson).toObservable();
        });
    }
}
