/*
 * Turns numbered incoming calls into calls on the abstract AppVisibilityListener methods that a
 * subclass supplies. E reads the code, runs the matching callback and fills the reply Parcel,
 * which always begins with a no-exception header for any code it handles.
 */
package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.a0_2;
import com.google.android.gms.internal.cast.u0_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class AppVisibilityListenerStub extends a0_2 implements AppVisibilityListener {
    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override
    public final boolean E(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 writes the wrapped object, 2 and 3 run the foreground and background callbacks,
        // and 4 writes a fixed integer. Any other code returns false and leaves the reply
        // untouched.
        if (code != 1) {
            if (code == 2) {
                onAppEnteredForeground();
            } else if (code != 3) {
                if (code == 4) {
                    reply.writeNoException();
                    reply.writeInt(12451000);
                    return true;
                }
                return false;
            } else {
                onAppEnteredBackground();
            }
            // This header is shared by codes 2 and 3, since neither callback returns a value.
            reply.writeNoException();
        } else {
            IObjectWrapper wrapper = getObjectWrapper();
            reply.writeNoException();
            u0_2.e(reply, wrapper);
        }
        return true;
    }
}
