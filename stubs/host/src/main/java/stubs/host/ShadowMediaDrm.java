// Stand-in for the device's Widevine module (the CDM behind android.media.MediaDrm), which the host can't give: a Robolectric shadow of MediaDrm, which media3's FrameworkMediaDrm drives when the player opens a DRM session.
package stubs.host;

import android.media.MediaDrm;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sessions open and close; a key request is the content's Widevine init data (its pssh); the licence
 * server's answer (the stub's licence, with its expiry in epoch seconds when it has one) becomes the
 * session's keys, and an offline licence's key set (the licence the app stored) is restored into a
 * session. As the CDM does, it refuses to load a licence that has expired and tells the time a
 * licence has left in the session's key status. The stub media is clear, so a session that is open
 * and has keys is all playback needs.
 */
@Implements(MediaDrm.class)
public class ShadowMediaDrm {
    private final Map<String, JsonObject> keys = new HashMap<>();
    private int sessions;

    @Implementation
    protected byte[] openSessionNative(int level) {
        byte[] sessionId = ("session-" + ++sessions).getBytes(StandardCharsets.UTF_8);
        keys.put(new String(sessionId, StandardCharsets.UTF_8), null);
        return sessionId;
    }

    @Implementation
    protected void closeSessionNative(byte[] sessionId) {
        keys.remove(new String(sessionId, StandardCharsets.UTF_8));
    }

    /**
     * Ignores mime type, key type and parameters; the request's data is the init data itself with
     * an empty URL, where a real CDM builds a signed licence request.
     */
    @Implementation
    protected MediaDrm.KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, int keyType,
            HashMap<String, String> optionalParameters) {
        MediaDrm.KeyRequest request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
        ReflectionHelpers.setField(request, "mData", init != null ? init : scope);
        ReflectionHelpers.setField(request, "mDefaultUrl", "");
        ReflectionHelpers.setField(request, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL);
        return request;
    }

    /** Loads the licence unless it has expired; an offline one's key set is the licence itself. */
    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) {
        JsonObject license = JsonParser.parseString(new String(response, StandardCharsets.UTF_8)).getAsJsonObject();
        // Expired when expires is at or before now in epoch seconds, so a licence expiring this
        // very second is refused.
        if (license.has("expires") && license.get("expires").getAsLong() <= System.currentTimeMillis() / 1000L) {
            throw new MediaDrm.MediaDrmStateException(MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED, "Failed to handle key response: licence expired");
        }
        keys.put(new String(scope, StandardCharsets.UTF_8), license);
        return license.has("keySetId") ? response : new byte[0];
    }

    @Implementation
    protected void restoreKeys(byte[] sessionId, byte[] keySetId) {
        keys.put(new String(sessionId, StandardCharsets.UTF_8),
                JsonParser.parseString(new String(keySetId, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    @Implementation
    protected void removeKeys(byte[] sessionId) {
        keys.put(new String(sessionId, StandardCharsets.UTF_8), null);
    }

    @Implementation
    protected HashMap<String, String> queryKeyStatus(byte[] sessionId) {
        JsonObject license = keys.get(new String(sessionId, StandardCharsets.UTF_8));
        HashMap<String, String> status = new HashMap<>();
        if (license != null && license.has("expires")) {
            String remaining = String.valueOf(Math.max(0L, license.get("expires").getAsLong() - System.currentTimeMillis() / 1000L));
            status.put("LicenseDurationRemaining", remaining);
            status.put("PlaybackDurationRemaining", remaining);
        }
        return status;
    }

    /** The module's properties: a software (L3) Widevine module of a recent version. */
    @Implementation
    protected String getPropertyString(String name) {
        switch (name) {
            case "version":
                return "18.0.0";
            case "vendor":
                return "Google";
            case "securityLevel":
                return "L3";
            default:
                return "";
        }
    }
}
