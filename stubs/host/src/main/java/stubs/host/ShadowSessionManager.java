// Stand-in for the Cast framework's session manager on the host: keeps the current Cast session and its listeners;
// a test starts a session as a user picking a device in the cast dialog would (pickDevice) and ends it with
// endCurrentSession, as the dialog's stop button does.
package stubs.host;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(SessionManager.class)
public class ShadowSessionManager {
    ShadowCastContext castContext;
    private final List<SessionManagerListener> listeners = new ArrayList<>();
    private CastSession current;
    private int sessions;

    @Implementation
    protected CastSession getCurrentCastSession() {
        return current;
    }

    @Implementation
    protected Session getCurrentSession() {
        return current;
    }

    @Implementation
    protected void addSessionManagerListener(SessionManagerListener listener, Class type) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeSessionManagerListener(SessionManagerListener listener, Class type) {
        listeners.remove(listener);
    }

    /** The user picks the named device: the session connects to it and starts. */
    @SuppressWarnings("unchecked")
    public CastSession pickDevice(String deviceName) {
        CastSession session = Shadow.newInstanceOf(CastSession.class);
        ShadowCastSession shadow = Shadow.extract(session);
        shadow.open(deviceName);
        current = session;
        castContext.setCastState(3);
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        shadow.connected = true;
        castContext.setCastState(4);
        String id = "session-" + ++sessions;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, id);
        }
        return session;
    }

    /** Casting stops: the session ends and no device is connected. */
    @Implementation
    @SuppressWarnings("unchecked")
    protected void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        ((ShadowCastSession) Shadow.extract(session)).connected = false;
        current = null;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
        castContext.setCastState(2);
    }
}
