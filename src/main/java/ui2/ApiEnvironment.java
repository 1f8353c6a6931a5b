/*
 * Points the API client at either the integration or the production backend, chosen by a stored
 * preference, and then restores the device token from any saved session. Both setup paths set the
 * static testMode flag and take the base URL from the partner config, falling back to a fixed
 * host. Each then starts a ServerTimeSync session with that base, the base plus "/apiql/v2", and
 * the matching client key.
 */
package ui2;

import android.content.Context;

import app.di.TabNavigation;
import app.time.ServerTimeSync;
import app.ui.binding.ConfigProvider;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.signin.model.BradatraSession;

import kotlin.jvm.internal.Intrinsics;

public final class ApiEnvironment {
    public static final ApiEnvironment instance = new ApiEnvironment();
    /**
     * Static, so the most recent call to useTestApi or useProductionApi decides the value every
     * caller sees through the singleton.
     */
    public static boolean testMode;

    public final void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferencesHelper prefs = SharedPreferencesHelper.INSTANCE;
        boolean isUseIntegration = prefs.isUseIntegration(context);
        if (isUseIntegration) {
           useTestApi(context);
        } else {
          useProductionApi(context);
        }
        // The token is applied only after startSession has run, and only when a session is stored;
        // otherwise nothing is set.
        BradatraSession session = prefs.getSession(context);
        if (session != null) {
     	  ServerTimeSync.setDeviceToken(session.getToken());
        }
    }

    public final void useTestApi(Context context) {
        testMode = true;
        String base = ConfigProvider.getPartnerConfig(context).getApiBaseURL();
        if (base == null) {
            base = "https://client-api.integration.example/api/";
        }
        ServerTimeSync.startSession(
                context,
                base,
                (base + "/apiql/v2"),
                TabNavigation.INSTANCE.getTestClientKey(),
                false
        );
    }

    public final void useProductionApi(Context context) {
        testMode = false;
        String base = ConfigProvider.getPartnerConfig(context).getApiBaseURL();
        if (base == null) {
            base = "https://client-api.production.example/api/";
        }
        ServerTimeSync.startSession(
                context,
                base,
                (base + "/apiql/v2"),
                TabNavigation.INSTANCE.getClientKey(),
                false);
    }

    public final boolean getTestMode() {
      return testMode;
    }
}
