// Stand-in for a Cast session on the host: the device picked, the media channel to its receiver (the framework's own
// RemoteMediaClient), the app's message channels and the mute state it was sent.
package stubs.host;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(CastSession.class)
public class ShadowCastSession extends ShadowSession {
    private CastDevice device;
    private RemoteMediaClient client;
    private final Map<String, Cast.MessageReceivedCallback> channels = new HashMap<>();
    private final Set<Cast.Listener> castListeners = new LinkedHashSet<>();
    private boolean mute;

    void open(String deviceName) {
        device = Shadow.newInstanceOf(CastDevice.class);
        ((ShadowCastDevice) Shadow.extract(device)).friendlyName = deviceName;
        // Built as the framework builds it for a session: on its media-namespace channel (zzar in this version).
        client = new RemoteMediaClient(new com.google.android.gms.cast.internal.zzar(null));
        ((ShadowRemoteMediaClient) Shadow.extract(client)).device = device;
    }

    @Implementation
    protected CastDevice getCastDevice() {
        return device;
    }

    @Implementation
    protected RemoteMediaClient getRemoteMediaClient() {
        return client;
    }

    /**
     * Only stores the callback, and nothing here ever calls it, whereas the real session passes it
     * each message the receiver sends on that namespace.
     */
    @Implementation
    protected void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        channels.put(namespace, callback);
    }

    @Implementation
    protected void removeMessageReceivedCallbacks(String namespace) {
        channels.remove(namespace);
    }

    @Implementation
    protected void addCastListener(Cast.Listener listener) {
        castListeners.add(listener);
    }

    @Implementation
    protected void removeCastListener(Cast.Listener listener) {
        castListeners.remove(listener);
    }

    @Implementation
    protected boolean isMute() {
        return mute;
    }

    /**
     * Only records the flag that isMute then returns, where the real session asks the receiver to
     * mute.
     */
    @Implementation
    protected void setMute(boolean mute) {
        this.mute = mute;
    }
}
