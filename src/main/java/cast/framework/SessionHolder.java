/*
 * Immutable holder for one Session reference, which may be null.
 */
package cast.framework;

import com.google.android.gms.cast.framework.Session;

public class SessionHolder {
    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
