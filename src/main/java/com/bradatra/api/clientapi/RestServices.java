/*
 * Builds every API service once from one base URL, one OkHttp client and one Gson, so all services
 * share that client's configuration and JSON settings. The getters only hand out these instances;
 * nothing is built lazily or rebuilt. Services that address the API get the normalized base; the
 * ads and RalneTix services get no base URL.
 */
package com.bradatra.api.clientapi;

import com.bradatra.api.service.ads.AdsService;
import com.bradatra.api.service.config.ConfigService;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.iap.InAppPurchaseService;
import com.bradatra.api.service.metadata.MetaDataService;
import com.bradatra.api.service.parentalcontrol.ParentalControlService;
import com.bradatra.api.service.preflight.PreFlightService;
import com.bradatra.api.service.ralnetix.RalneTixService;
import com.bradatra.api.service.signin.SignInService;
import com.bradatra.api.service.telemetry.TelemetryService;
import com.bradatra.api.service.time.TimeService;
import com.bradatra.api.service.user.UserService;
import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** The REST services of one API session, all under the session's base URL. */
public class RestServices {
    private final HttpUrl baseUrl;
    private final TimeService timeService;
    private final ConfigService configService;
    private final EntitlementService entitlementService;
    private final PreFlightService preFlightService;
    private final MetaDataService metaDataService;
    private final InAppPurchaseService inAppPurchaseService;
    private final TelemetryService telemetryService;
    private final UserService userService;
    private final ParentalControlService parentalControlService;
    private final AdsService adsService;
    private final SignInService signInService;
    private final RalneTixService ralneTixService;

    /**
     * For a base whose path is /api, the path becomes /api/, so resolving config/v1/localization
     * gives /api/config/v1/localization; without the slash, resolve would replace the last segment
     * and give /config/v1/localization. A base already ending in "/" is kept as given.
     */
    public RestServices(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        // Paths are resolved against the base, so it must end with "/".
        this.baseUrl = baseUrl.encodedPath().endsWith("/") ? baseUrl
                : baseUrl.newBuilder().encodedPath(baseUrl.encodedPath() + "/").build();
        this.timeService = new TimeService(this.baseUrl, client, gson);
        this.configService = new ConfigService(this.baseUrl, client, gson);
        this.entitlementService = new EntitlementService(this.baseUrl, client, gson);
        this.preFlightService = new PreFlightService(this.baseUrl, client, gson);
        this.metaDataService = new MetaDataService(this.baseUrl, client, gson);
        this.inAppPurchaseService = new InAppPurchaseService(this.baseUrl, client, gson);
        this.telemetryService = new TelemetryService(this.baseUrl, client, gson);
        this.userService = new UserService(this.baseUrl, client, gson);
        this.parentalControlService = new ParentalControlService(this.baseUrl, client, gson);
        // Built without the base URL; each of its requests takes a full address from the caller.
        this.adsService = new AdsService(client, gson);
        this.signInService = new SignInService(this.baseUrl, client, gson);
        // Also built without the base URL.
        this.ralneTixService = new RalneTixService(client, gson);
    }

    /**
     * Returns the normalized base, which always ends in "/", not necessarily the URL passed in.
     */
    public HttpUrl getBaseUrl() {
        return baseUrl;
    }

    public TimeService getTimeService() {
        return timeService;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public EntitlementService getEntitlementService() {
        return entitlementService;
    }

    public PreFlightService getPreFlightService() {
        return preFlightService;
    }

    public MetaDataService getMetaDataService() {
        return metaDataService;
    }

    public InAppPurchaseService getRxInaAppPurchaseService() {
        return inAppPurchaseService;
    }

    public UserService getUserService() {
        return userService;
    }

    public SignInService getRxSignInService() {
        return signInService;
    }

    public TelemetryService getTelemetryService() {
        return telemetryService;
    }

    public RalneTixService getRalneTixService() {
        return ralneTixService;
    }

    public ParentalControlService getParentalControlService() {
        return parentalControlService;
    }

    public AdsService getAdsService() {
        return adsService;
    }
}
