/*
 * Implements DataManager by mixing fixed services with services fetched on every call. The
 * playback and partner-gateway services are created or given once and returned every time. The
 * config, entitlement, metadata, parental-control and user services come from invoking the
 * restServices function in each getter, so a caller that keeps a returned service holds on to it
 * even after the session changes.
 */
package com.bradatra.android.mamo.api.data;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.api.clientapi.RestServices;
import com.bradatra.api.service.config.ConfigService;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.metadata.MetaDataService;
import com.bradatra.api.service.parentalcontrol.ParentalControlService;
import com.bradatra.api.service.user.UserService;
import com.google.gson.Gson;

import je.DataSourceProvider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * DataManager over the REST services of the current API session (asked for on every call, so a
 * new session is picked up), the GraphQL query service and the app's playback service; the data
 * source provider, when given, serves offline items.
 */
public class MamoDataManager implements DataManager {
    /**
     * This is a supplier, not a RestServices value: each invoke may yield a different object.
     */
    private final Function0<RestServices> restServices;
    private final QueryService queryService;
    private final PlaybackService playbackService;
    private final DataSourceProvider dataSourceProvider;
    private final PioneerService pioneerService;

    public MamoDataManager(Function0<RestServices> restServices, QueryService queryService,
                           PlaybackService playbackService, DataSourceProvider dataSourceProvider) {
        this.restServices = restServices;
        this.queryService = queryService;
        this.playbackService = playbackService;
        this.dataSourceProvider = dataSourceProvider;
        // Built with its own OkHttpClient and Gson rather than from restServices, so it works
        // before any session exists.
        this.pioneerService = new PioneerService(new OkHttpClient(), new Gson());
    }

    @Override
    public PioneerService getPioneerService() {
        // Returns the same instance for the manager's whole lifetime.
        return pioneerService;
    }

    @Override
    public ConfigService getConfigService() {
        // Two calls in a row may return services of different sessions if the supplier's result
        // changes between them.
        return restServices.invoke().getConfigService();
    }

    @Override
    public PlaybackService getPlaybackService() {
        return playbackService;
    }

    @Override
    public EntitlementService getEntitlementService() {
        return restServices.invoke().getEntitlementService();
    }

    @Override
    public MetaDataService getMetaDataService() {
        return restServices.invoke().getMetaDataService();
    }

    @Override
    public ParentalControlService getParentalControlService() {
        return restServices.invoke().getParentalControlService();
    }

    @Override
    public UserService getUserService() {
        return restServices.invoke().getUserService();
    }
}
