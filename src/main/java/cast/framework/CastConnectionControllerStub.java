/*
 * Reads the arguments for each numbered incoming call from the data Parcel and passes them to the
 * matching abstract CastConnectionController method that a subclass supplies. Each handled call
 * answers with a no-exception header, and code 5 also writes a fixed integer.
 */
package cast.framework;

import android.os.Parcel;

import com.google.android.gms.cast.LaunchOptions;

import com.google.android.gms.internal.cast.a0_2;
import com.google.android.gms.internal.cast.u0_2;

public abstract class CastConnectionControllerStub extends a0_2 implements CastConnectionController {
    public CastConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override
    public final boolean E(int code, Parcel data, Parcel reply, int flags) {
        // Codes are mapped as 1 device connected, 2 launch, 3 session id changed, 4 error code and
        // 5 fixed integer. Any other code returns false.
        if (code != 1) {
            if (code == 2) {
                // Arguments must be read in the order they were written: first the app id string,
                // then the parcelable LaunchOptions.
                String appId = data.readString();
                LaunchOptions options = (LaunchOptions) u0_2.a(data, LaunchOptions.CREATOR);
                u0_2.b(data);
                onLaunch(appId, options);
            } else if (code != 3) {
                if (code == 4) {
                    int errorCode = data.readInt();
                    u0_2.b(data);
                    onErrorCode(errorCode);
                } else if (code != 5) {
                    return false;
                } else {
                    // Code 5 returns early, so it skips the shared header at the end.
                    reply.writeNoException();
                    reply.writeInt(12451000);
                    return true;
                }
            } else {
                String sessionId = data.readString();
                u0_2.b(data);
                onSessionIdChanged(sessionId);
            }
        } else {
            // The first string read is the device id and the second is the session id. Swapping
            // these reads would hand each value to the wrong parameter.
            String deviceId = data.readString();
            String sessionId = data.readString();
            u0_2.b(data);
            onDeviceConnected(deviceId, sessionId);
        }
        // Shared tail for codes 1 to 4, none of which writes a return value.
        reply.writeNoException();
        return true;
    }
}
