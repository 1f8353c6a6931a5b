/*
 * Runs the data layer against a stub HTTP server that is started before each test and stopped
 * after it. The partner config URL reaches the services through a system property, which is set
 * before MamoDataManager is built and cleared afterwards so no other test sees it. One test loads
 * the config, binds it, and then reads the localization from the API base URL the config named.
 * The other stops the server first and expects the call to end in an ApiRequestException.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import binding.ConfigBinder;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.data.MamoDataManager;
import com.bradatra.android.mamo.api.data.PioneerService;
import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.api.base.request.ApiRequestException;
import com.bradatra.api.service.config.model.LocalizationResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rx.observers.TestSubscriber;

import stubs.server.StubServer;

/** The start's backend calls: partner config from the configured URL, then the API it names. */
public class PartnerConfigLoadTest {
    private int port;
    private DataManager dataManager;

    @Before
    public void startServer() throws Exception {
        // The returned port is kept, because the config's expected API base URL contains it.
        port = StubServer.start(0);
        System.setProperty(PioneerService.PARTNER_CONFIG_URL, "http://localhost:" + port + "/partner-config");
        // Built after the property is set, so the property is in place before any of its services
        // are made.
        dataManager = new MamoDataManager(RestServicesProvider.INSTANCE, QueryService.Companion.getInstance(), null, null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
        System.clearProperty(PioneerService.PARTNER_CONFIG_URL);
    }

    @Test
    public void partnerConfigNamesTheApiThatServesTheLocalization() {
        PartnerConfig config = dataManager.getPioneerService().getPartnerConfig().toBlocking().single();
        assertNull(config.getForceUpdate());
        assertEquals("http://localhost:" + port + "/api/", config.getApiBaseURL());

        // The config is bound before the localization call, which is expected to be answered by
        // the API that the config named.
        ConfigBinder.INSTANCE.bind(config, ConfigBinder.INSTANCE.getBindings(config));
        LocalizationResponse localization = dataManager.getConfigService().getLocalization().toBlocking().single();
        // Passes only if the response has a string named error_failed_startup with non-empty text.
        assertTrue(localization.getResources().getString().stream()
                .anyMatch(s -> s.getName().equals("error_failed_startup") && !s.getText().isEmpty()));
    }

    @Test
    public void partnerConfigErrorsWhenTheBackendIsDown() {
        // The server is stopped before the request, so exactly one error event and no value are
        // expected. The @After method then stops it a second time.
        StubServer.stop();
        TestSubscriber<PartnerConfig> subscriber = new TestSubscriber<>();
        dataManager.getPioneerService().getPartnerConfig().subscribe(subscriber);
        subscriber.assertNoValues();
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof ApiRequestException);
    }
}
