// Stand-in for the Play Store's in-app update service on the host: the app-update library's own FakeAppUpdateManager,
// one for the device, which a test tells whether an update is available (none until it does).
package stubs.host;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static Context device;
    private static FakeAppUpdateManager store;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        // The context is ignored and every call gets the same fake, whereas the library builds a
        // manager that talks to Play.
        return store();
    }

    /** The Play Store's update state for this run (a new one for each test's application). */
    public static FakeAppUpdateManager store() {
        if (device != RuntimeEnvironment.getApplication()) {
            device = RuntimeEnvironment.getApplication();
            store = new FakeAppUpdateManager(device);
        }
        return store;
    }
}
