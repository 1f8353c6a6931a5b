/*
 * Decodes numbered incoming calls from the data Parcel into calls on the abstract SessionProxy
 * methods that a subclass supplies, such as SessionProxyImpl. Codes that carry a Bundle or a flag
 * read it first and then run the callback. Codes that return a value write a no-exception header
 * followed by that value.
 */
package cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.cast.a0_2;
import com.google.android.gms.internal.cast.u0_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class SessionProxyStub extends a0_2 implements SessionProxy {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean E(int code, Parcel data, Parcel reply, int flags) {
        // Codes do not follow lifecycle order: 7 is starting, 3 is started, 8 is ending, 9 is
        // ended and 2 is resumed. 1 is the wrapper, 4 is mute, 5 is position and 6 is a fixed
        // integer. Any other code returns false.
        switch (code) {
            case 1: {
                // Returns early because the wrapped object is written after the header, so the
                // shared tail must not run.
                IObjectWrapper wrapper = getObjectWrapper();
                reply.writeNoException();
                u0_2.e(reply, wrapper);
                return true;
            }
            case 2: {
                Bundle bundle = (Bundle) u0_2.a(data, Bundle.CREATOR);
                u0_2.b(data);
                onSessionResumed(bundle);
                // break leads to the shared no-exception header at the end, unlike the cases that
                // return.
                break;
            }
            case 3: {
                Bundle bundle = (Bundle) u0_2.a(data, Bundle.CREATOR);
                u0_2.b(data);
                onSessionStarted(bundle);
                break;
            }
            case 4: {
                // The muted flag is read by u0_2.f and passed straight to setMuted.
                boolean muted = u0_2.f(data);
                u0_2.b(data);
                setMuted(muted);
                break;
            }
            case 5: {
                // The position is written as a long after the header, so the reader must read a
                // long at that point.
                long position = getCurrentPosition();
                reply.writeNoException();
                reply.writeLong(position);
                return true;
            }
            case 6: {
                reply.writeNoException();
                reply.writeInt(12451000);
                // The same fixed integer as the other stubs here is written back, whatever the
                // data Parcel holds.
                return true;
            }
            case 7: {
                Bundle bundle = (Bundle) u0_2.a(data, Bundle.CREATOR);
                u0_2.b(data);
                onSessionStarting(bundle);
                break;
            }
            case 8: {
                Bundle bundle = (Bundle) u0_2.a(data, Bundle.CREATOR);
                u0_2.b(data);
                onSessionEnding(bundle);
                break;
            }
            case 9: {
                Bundle bundle = (Bundle) u0_2.a(data, Bundle.CREATOR);
                u0_2.b(data);
                onSessionEnded(bundle);
                break;
            }
            default:
                return false;
        }
        // Shared tail for codes 2, 3, 4, 7, 8 and 9, none of which writes a return value.
        reply.writeNoException();
        return true;
    }
}
