/*
 * Runs the playback service against a local stub server, covering the entitlement call and the
 * preflight call chained after it. Before each test the server is started, the service locator's
 * API base is pointed at it, and a fresh PlaybackServiceImpl is built, in that order. A success is
 * read by blocking for the single emitted PreFlightResponse. A failure is read through the failure
 * helper, which returns the first error and insists nothing was emitted.
 */
package app.entitlement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.EntitlementErrorMapper;
import app.api.PlaybackServiceImpl;
import app.services.ServiceLocator;

import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

import stubs.server.StubServer;

/** Playback's two steps against the backend: the entitlement, then the preflight with its token. */
@RunWith(RobolectricTestRunner.class)
public class EntitlementRepositoryTest {
    private PlaybackServiceImpl playback;
    private String serverUrl;

    @Before
    public void startServer() throws Exception {
        // The returned port, not the argument, is what every URL below is built from.
        int port = StubServer.start(0);
        serverUrl = "http://localhost:" + port + "/";
        // This is set before the service is constructed on the next line; the tests rely on the
        // service's requests reaching this server.
        ServiceLocator.setApiBaseUrl(StubServer.apiBaseUrl(port));
        playback = new PlaybackServiceImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void entitledAssetGetsItsPreflight() {
        // single() rethrows any error and fails unless exactly one item is emitted, so a refused
        // entitlement or preflight fails the test here.
        PreFlightResponse preflight = (PreFlightResponse) playback
                .createCombinedAuthenticationObservable(null, "movie-1", null).toBlocking().single();
        assertEquals(serverUrl + "media/vod/manifest.mpd", preflight.getPlaylist());
        assertEquals(serverUrl + "api/drm/v1/license/movie-1", preflight.getLicense());
        // Only the header's presence is checked, not its value.
        assertTrue(preflight.getHeaders().containsKey("Bradatra-Play-EntitlementId"));
    }

    @Test
    public void preflightWithoutEntitlementTokenFails() {
        // The preflight is called on its own with a token the stub never issued, skipping the
        // entitlement step; the stub's 401 must arrive as a PreFlightException carrying that code.
        Throwable error = failure(playback.createPreflightObservable("movie-1", "made-up"));
        assertTrue(error instanceof PreFlightException);
        assertEquals(401, ((PreFlightException) error).getErrorCode());
    }

    @Test
    public void pinProtectedAssetNeedsTheRightPin() {
        // Three attempts on one PIN-protected asset: no PIN, a PIN the stub refuses, then one it
        // accepts. The first two are classified through EntitlementErrorMapper rather than by
        // exception type.
        Throwable noPin = failure(playback.createCombinedAuthenticationObservable(null, "movie-pin", null));
        assertTrue(EntitlementErrorMapper.INSTANCE.toResult(noPin) instanceof EntitlementErrorMapper.EntitlementResult.PinNotSubmitted);

        Throwable wrongPin = failure(playback.createCombinedAuthenticationObservable(null, "movie-pin", new EntitlementPinBody("0000")));
        assertTrue(EntitlementErrorMapper.INSTANCE.toResult(wrongPin) instanceof EntitlementErrorMapper.EntitlementResult.PinIncorrect);

        PreFlightResponse preflight = (PreFlightResponse) playback
                .createCombinedAuthenticationObservable(null, "movie-pin", new EntitlementPinBody("1234")).toBlocking().single();
        assertEquals(serverUrl + "media/vod/manifest.mpd", preflight.getPlaylist());
    }

    @Test
    public void assetNotGrantedIsRefused() {
        // The stub refuses this asset with 403 at the entitlement step, surfaced as an
        // EntitlementException.
        Throwable error = failure(playback.createCombinedAuthenticationObservable(null, "movie-not-bought", null));
        assertTrue(error instanceof EntitlementException);
        assertEquals(403, ((EntitlementException) error).getErrorCode());
    }

    /**
     * Subscribes, waits for completion or error, asserts no value was emitted and returns the
     * first error. If the observable completes without error, get(0) throws
     * IndexOutOfBoundsException, so that case also fails the test.
     */
    private static Throwable failure(rx.Observable<?> observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }
}
