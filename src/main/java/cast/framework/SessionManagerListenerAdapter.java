/*
 * Connects remote session-manager callbacks to a SessionListener that is filtered by session type.
 * Each callback unwraps the IObjectWrapper into a SessionDelegate and checks that it is an
 * instance of sessionClass and that a listener is set. Only then does it forward the call, with
 * the error code, session id or resume flag unchanged. Sessions of any other type are dropped
 * without notice.
 */
package cast.framework;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionManagerListenerAdapter extends SessionManagerListenerStub {
    /**
     * May be null. Every callback then does nothing, yet getObjectWrapper still wraps the null.
     */
    public final SessionListener listener;
    /**
     * The type filter for every callback. Passing SessionDelegate itself lets every non-null
     * session through, while a subtype lets only that subtype through.
     */
    public final Class sessionClass;

    public SessionManagerListenerAdapter(SessionListener listener, Class sessionClass) {
        this.listener = listener;
        this.sessionClass = sessionClass;
    }

    @Override
    public final void onSessionStarting(IObjectWrapper wrapper) {
        // The unchecked cast throws ClassCastException if the wrapped object is not a
        // SessionDelegate. A null value casts without error.
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        // isInstance returns false for null, so a null session is ignored. For example, if
        // sessionClass is a subtype of SessionDelegate, a session of a sibling subtype fails this
        // test and the listener is never called.
        if (this.sessionClass.isInstance(session) && listener != null) {
            // The extra cast through sessionClass cannot fail here, because isInstance has just
            // passed.
            listener.onSessionStarting((SessionDelegate) this.sessionClass.cast(session));
        }
    }

    @Override
    public final void onSessionStarted(IObjectWrapper wrapper, String sessionId) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionStarted((SessionDelegate) this.sessionClass.cast(session), sessionId);
        }
    }

    @Override
    public final void onSessionStartFailed(IObjectWrapper wrapper, int error) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionStartFailed((SessionDelegate) this.sessionClass.cast(session), error);
        }
    }

    @Override
    public final void onSessionEnding(IObjectWrapper wrapper, int error) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionEnding((SessionDelegate) this.sessionClass.cast(session), error);
        }
    }

    @Override
    public final void onSessionEnded(IObjectWrapper wrapper, int error) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionEnded((SessionDelegate) this.sessionClass.cast(session), error);
        }
    }

    @Override
    public final void onSessionEndedWithId(IObjectWrapper wrapper, String sessionId) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionEndedWithId((SessionDelegate) this.sessionClass.cast(session), sessionId);
        }
    }

    @Override
    public final void onSessionSuspended(IObjectWrapper wrapper) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionSuspended((SessionDelegate) this.sessionClass.cast(session));
        }
    }

    @Override
    public final void onSessionResumed(IObjectWrapper wrapper, boolean wasSuspended) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionResumed((SessionDelegate) this.sessionClass.cast(session), wasSuspended);
        }
    }

    @Override
    public final void onSessionResumeFailed(IObjectWrapper wrapper, int error) {
        SessionDelegate session = (SessionDelegate) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(session) && listener != null) {
            listener.onSessionResumeFailed((SessionDelegate) this.sessionClass.cast(session), error);
        }
    }

    @Override
    public final IObjectWrapper getObjectWrapper() {
        // Wraps the listener, not this adapter, so two adapters that share one listener give
        // wrappers around the same object.
        return ObjectWrapper.wrap(this.listener);
    }
}
