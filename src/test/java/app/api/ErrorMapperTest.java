/*
 * Checks how ErrorMapper turns a failed request into the text the user sees, under Robolectric so
 * that the app's string resources can be read through a real Context. Each case builds an
 * ApiRequestException, either with a status and body or with a network exception as its cause, and
 * compares the mapper's result with the expected text.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bradatra.api.base.request.ApiRequestException;

import java.net.UnknownHostException;

import app.entitlement2.PreFlightException;
import app.misc.StringIds;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A failed request shows the user the backend's own message, or the app's text for its kind. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a failure from a status and a JSON body only, with a null first argument and a
     * message such as "HTTP 400".
     */
    private static ApiRequestException failed(int status, String body) {
        return new ApiRequestException(null, status, "HTTP " + status, body);
    }

    @Test
    public void theBackendsErrorBodyGivesTheMessageTheUserSees() {
        assertEquals("Your card was declined", ErrorMapper.INSTANCE.getUserMessage(context,
                failed(400, "{\"error\":{\"code\":400,\"user_message\":\"Your card was declined\",\"message\":\"card_declined\"}}")));
        // With no user_message in the body, the body's message field is the expected text.
        assertEquals("Body message", ErrorMapper.INSTANCE.getUserMessage(context,
                failed(400, "{\"error\":{\"code\":400,\"message\":\"Body message\"}}")));
    }

    @Test
    public void aDeviceLimitOrAMissingConnectionShowsTheAppsText() {
        // The body's code is PreFlightException's too-many-devices code, so the app's own string
        // is expected even though the body carries a user_message.
        PreFlightException deviceLimit = new PreFlightException(failed(403,
                "{\"error\":{\"code\":" + PreFlightException.Companion.getTooManyDevicesCode() + ",\"user_message\":\"no\"}}"));
        assertEquals(context.getString(StringIds.error_message_too_many_devices),
                ErrorMapper.INSTANCE.getDeviceLimitMessage(context, deviceLimit));
        // A cause of UnknownHostException, with no status or body, gives the app's network error
        // text.
        assertEquals(context.getString(StringIds.error_message_network), ErrorMapper.INSTANCE.getUserMessage(context,
                new ApiRequestException(null, new UnknownHostException("backend"))));
    }
}
