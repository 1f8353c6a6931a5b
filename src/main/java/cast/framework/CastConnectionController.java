/*
 * Callback contract for connection events: a device connecting with a session id, an app launch
 * with its options, a session id change and an error code.
 */
package cast.framework;

import android.os.IInterface;

import com.google.android.gms.cast.LaunchOptions;

public interface CastConnectionController extends IInterface {
    void onDeviceConnected(String deviceId, String sessionId);

    void onLaunch(String appId, LaunchOptions options);

    void onSessionIdChanged(String sessionId);

    void onErrorCode(int errorCode);
}
