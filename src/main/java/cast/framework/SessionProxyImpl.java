/*
 * Implements SessionProxy by forwarding each call unchanged to one SessionDelegate.
 * SessionProxyStub feeds it calls, and getObjectWrapper exposes that same delegate wrapped.
 */
package cast.framework;

import android.os.Bundle;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionProxyImpl extends SessionProxyStub {
    public final SessionDelegate session;

    /**
     * The marker parameter is not stored or read, so this constructor behaves the same for any
     * value passed, including null.
     */
    public SessionProxyImpl(SessionDelegate session, ProxyMarker marker) {
        this.session = session;
    }

    @Override
    public final void onSessionResumed(Bundle bundle) {
        this.session.onSessionResumed(bundle);
    }

    @Override
    public final void onSessionStarting(Bundle bundle) {
        this.session.onSessionStarting(bundle);
    }

    @Override
    public final void onSessionStarted(Bundle bundle) {
        this.session.onSessionStarted(bundle);
    }

    @Override
    public final void onSessionEnding(Bundle bundle) {
        this.session.onSessionEnding(bundle);
    }

    @Override
    public final void onSessionEnded(Bundle bundle) {
        this.session.onSessionEnded(bundle);
    }

    @Override
    public final IObjectWrapper getObjectWrapper() {
        // Wraps the delegate rather than this proxy, so whoever unwraps it gets the
        // SessionDelegate.
        return ObjectWrapper.wrap(this.session);
    }

    @Override
    public final void setMuted(boolean muted) {
        this.session.setMuted(muted);
    }

    @Override
    public final long getCurrentPosition() {
        // The delegate's value is returned as is. No caching or conversion happens here.
        return this.session.getCurrentPosition();
    }
}
