/*
 * Remote session interface for lifecycle events that carry a Bundle, for muting and for the
 * current position, plus a wrapped object.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionProxy extends IInterface {
    IObjectWrapper getObjectWrapper();

    long getCurrentPosition();

    void onSessionResumed(Bundle bundle);

    void onSessionStarting(Bundle bundle);

    void onSessionStarted(Bundle bundle);

    void onSessionEnding(Bundle bundle);

    void onSessionEnded(Bundle bundle);

    void setMuted(boolean muted);
}
