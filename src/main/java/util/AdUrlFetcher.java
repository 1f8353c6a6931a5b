/*
 * fetch builds a GET request for the URL, adds the connector's user agent when there is one, runs
 * the request on this instance's OkHttpClient and returns the body as text.
 */
package util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import vast.AdRequestInfo;

/**
 * Fetches ad URLs (VAST documents, error and tracking pixels) the way the device's browser would,
 * with its user agent. A failed fetch gives null.
 */
public final class AdUrlFetcher {

    public final AdRequestInfo connector;
    public final OkHttpClient client = new OkHttpClient();

    public AdUrlFetcher(AdRequestInfo connector) {
        this.connector = connector;
    }

    public String fetch(String url) {
        try {
            Request.Builder request = new Request.Builder().url(url);
            String userAgent = connector.getUserAgent();
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            // execute blocks the calling thread. The try-with-resources closes the response, and a
            // non-2xx status or a missing body gives null.
            try (Response response = client.newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                return response.isSuccessful() && body != null ? body.string() : null;
            }
        } catch (Exception e) {
            VastLogger.debug("AdUrlFetcher", "fetch failed: " + url + ", " + e);
            return null;
        }
    }
}
