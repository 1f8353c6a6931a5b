// Stand-in for the Cast framework's entry point on the host, where Play services' Cast module is absent: one
// CastContext for the app with its session manager, the options from the app's OptionsProvider and the cast state
// (2 not connected, 3 connecting, 4 connected) that it tells its listeners as a session starts and ends.
package stubs.host;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(CastContext.class)
public class ShadowCastContext {
    private static Context app;
    private static CastContext shared;

    private final List<CastStateListener> listeners = new ArrayList<>();
    private SessionManager sessionManager;
    private CastOptions options;
    private int castState = 2;

    /** One for each test's application, as the framework keeps one for the process. */
    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        // No main-thread check is made here, whereas the framework throws when called off the main
        // thread.
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            shared = Shadow.newInstanceOf(CastContext.class);
            ShadowCastContext shadow = Shadow.extract(shared);
            shadow.sessionManager = Shadow.newInstanceOf(SessionManager.class);
            ((ShadowSessionManager) Shadow.extract(shadow.sessionManager)).castContext = shadow;
        }
        return shared;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The options of the OptionsProvider the manifest names, asked once. */
    @Implementation
    protected CastOptions getCastOptions() {
        if (options == null) {
            try {
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                String provider = info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
                options = ((OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance()).getCastOptions(app);
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("no Cast OptionsProvider", e);
            }
        }
        return options;
    }

    /** The routes the cast button offers: devices that run the app's receiver. */
    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(getCastOptions().getReceiverApplicationId()))
                .build();
    }

    @Implementation
    protected int getCastState() {
        return castState;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * This has no counterpart in the framework, where the cast state comes from real device
     * discovery and sessions.
     */
    void setCastState(int state) {
        castState = state;
        for (CastStateListener listener : new ArrayList<>(listeners)) {
            listener.onCastStateChanged(state);
        }
    }
}
