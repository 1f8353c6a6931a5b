// Stand-in for the Cast receiver on the device picked, behind the framework's own RemoteMediaClient: it keeps each
// load request it is sent and answers as a receiver does, with the media status (the media playing from the position
// asked) on the media channel, so that the client's own state and callbacks follow.
package stubs.host;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(RemoteMediaClient.class)
public class ShadowRemoteMediaClient {
    @RealObject
    private RemoteMediaClient client;
    CastDevice device;
    private final List<MediaLoadRequestData> loaded = new ArrayList<>();

    /**
     * Answers synchronously with one MEDIA_STATUS whose session id is the load count, and returns
     * null where the real client returns a PendingResult.
     */
    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaLoadRequestData request) {
        loaded.add(request);
        try {
            JSONObject sent = request.toJson();
            JSONObject status = new JSONObject()
                    .put("mediaSessionId", loaded.size())
                    .put("media", sent.getJSONObject("media"))
                    .put("playerState", sent.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED")
                    .put("currentTime", sent.optDouble("currentTime", 0))
                    .put("playbackRate", 1)
                    .put("supportedMediaCommands", 15);
            // device stays null unless ShadowCastSession.open set it.
            client.onMessageReceived(device, RemoteMediaClient.NAMESPACE, new JSONObject()
                    .put("type", "MEDIA_STATUS")
                    .put("requestId", 0)
                    .put("status", new JSONArray().put(status))
                    .toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return null;
    }

    /** The load requests sent to the receiver, in order. */
    public List<MediaLoadRequestData> getLoadRequests() {
        return loaded;
    }
}
