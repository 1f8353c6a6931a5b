// Stand-in for the audience-measurement SDK com.nielsen.app.sdk, which no registry serves: the callback it reports its events to.
package com.nielsen.app.sdk;

public interface IAppNotifier {

    void onAppSdkEvent(long timestamp, int code, String description);
}
