/*
 * Static holder of the process-wide API session. startSession checks the base URL, records the
 * settings and builds RestServices on an OkHttp client whose interceptor reads the client key and
 * device token at send time, so setDeviceToken applies to the next request without rebuilding
 * anything. The instance getters all go through getRestServices, so they throw until a session has
 * been started, and setInstance clears it again.
 */
package app.services;

import android.content.Context;

import com.bradatra.api.base.request.ApiFailureCallback;
import com.bradatra.api.base.request.ApiRequestException;
import com.bradatra.api.clientapi.RestServices;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.preflight.PreFlightService;
import com.bradatra.api.service.ralnetix.RalneTixService;
import com.bradatra.api.service.telemetry.TelemetryService;
import com.google.gson.Gson;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The API session: which backend the REST services talk to (the partner config's apiBaseURL),
 * with the client key and the device token of the signed-in user sent on every request.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Volatile so a value written on one thread is seen by the others, including the interceptor
     * running on OkHttp's threads.
     */
    private static volatile RestServices restServices;
    private static volatile String graphqlUrl;
    private static volatile String clientKey;
    private static volatile String deviceToken;
    private static volatile boolean debug;

    private ServiceLocator() {
    }

    /**
     * Starts a session against apiBaseUrl; an unusable URL is reported to onFailure and leaves the
     * previous session in place.
     */
    public static void startSession(Context context, String apiBaseUrl, String graphqlUrl, boolean debug,
                                    String clientKey, ApiFailureCallback onFailure) {
        HttpUrl base = HttpUrl.parse(apiBaseUrl);
        if (base == null) {
            onFailure.onFailure(new ApiRequestException(new IllegalArgumentException("Bad API base URL: " + apiBaseUrl)));
            return;
        }
        ServiceLocator.graphqlUrl = graphqlUrl;
        ServiceLocator.debug = debug;
        ServiceLocator.clientKey = clientKey;
        restServices = new RestServices(base, createClient(), new Gson());
    }

    /** Points the REST services at the API base URL of a freshly loaded partner config. */
    public static void setApiBaseUrl(String apiBaseUrl) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL rather than returning
        // null; the client key, token and debug flag are kept.
        restServices = new RestServices(HttpUrl.get(apiBaseUrl), createClient(), new Gson());
    }

    public static RestServices getRestServices() {
        // Null before the first startSession and again after setInstance.
        if (restServices == null) {
            throw new IllegalStateException("No API session: the partner config has not been loaded");
        }
        return restServices;
    }

    /** The locator as an object, for callers that reach the services through it. */
    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public EntitlementService getEntitlementService() {
        return getRestServices().getEntitlementService();
    }

    public PreFlightService getPreFlightService() {
        return getRestServices().getPreFlightService();
    }

    public RalneTixService getRalneTixService() {
        return getRestServices().getRalneTixService();
    }

    public TelemetryService getTelemetryService() {
        return getRestServices().getTelemetryService();
    }

    /** Ends the API session (its services and device token); the next start builds a new one. */
    public static void setInstance(ServiceLocator locator) {
        // The client key and debug flag are left as they are.
        restServices = null;
        deviceToken = null;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** The locale the requests are made in. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** The client key the playback requests carry as their access token. */
    public static String getClientSecret() {
        return clientKey;
    }

    /** The device's HTTP user agent, sent with the playback requests. */
    public static String getUserAgent() {
        // The http.agent system property; null when it is not set.
        return System.getProperty("http.agent");
    }

    /** The device token of the signed-in user, or null. */
    public static String accessToken() {
        return deviceToken;
    }

    /**
     * Each call builds a new client, and the interceptor below is its only customisation.
     */
    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Either header is left out while its value is null, and header() replaces any
                    // header of that name already on the request. Example: after setDeviceToken
                    // with a token t, the next request carries Authorization: Bearer t.
                    if (clientKey != null) {
                        request.header("Client-Key", clientKey);
                    }
                    if (deviceToken != null) {
                        request.header("Authorization", "Bearer " + deviceToken);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }
}
