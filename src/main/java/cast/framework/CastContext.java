/*
 * Remote context interface for registering an app visibility listener and for fetching extras, the
 * session provider and the session manager. Any call may throw RemoteException.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CastContext extends IInterface {
    void registerAppVisibilityListener(AppVisibilityListener listener) throws RemoteException;

    Bundle getExtras() throws RemoteException;

    CastSessionProvider getSessionSettings() throws RemoteException;

    SessionManager getSessionManager() throws RemoteException;
}
