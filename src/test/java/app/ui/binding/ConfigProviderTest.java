/*
 * Checks that ConfigProvider reads the partner config stored in shared preferences. A theme stored
 * by hand sets the primary colour and light mode. With nothing stored, the primary colour is white
 * and the theme is dark. A config fetched from the stub server through the data manager, and
 * stored the same way, gives both the theme and a five-entry navigation menu.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;


import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.data.MamoDataManager;
import com.bradatra.android.mamo.api.data.PioneerService;
import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.google.gson.Gson;

import app.api.RestServicesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Screens take the partner's theme from the partner config the start stored. */
@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {
    /**
     * The application whose shared preferences hold the config. Robolectric gives each test a
     * fresh application, so a config saved in one test is not seen in another.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theStoredConfigsThemeColoursTheApp() {
        SharedPreferencesHelper.savePartnerConfig(context, new Gson().fromJson(
                "{\"theme\":{\"theme\":\"LIGHT\",\"primaryColor\":\"#E4002B\"}}", PartnerConfig.class));
        assertEquals(Color.parseColor("#E4002B"), ConfigProvider.getColors(context).getPrimaryColor());
        assertFalse(ConfigProvider.isDarkTheme(context));
    }

    @Test
    public void beforeAnyConfigTheSplashIsDarkAndWhite() {
        // With no stored config, the defaults are a white primary colour and a dark theme.
        assertEquals(Color.WHITE, ConfigProvider.getColors(context).getPrimaryColor());
        assertTrue(ConfigProvider.isDarkTheme(context));
    }

    @Test
    public void theBackendsConfigAsStoredAtStartGivesThemeAndTabs() throws Exception {
        // Port 0 lets the stub server take any free port, which start returns.
        int port = StubServer.start(0);
        System.setProperty(PioneerService.PARTNER_CONFIG_URL, "http://localhost:" + port + "/partner-config");
        try {
            // toBlocking().single() waits for the observable's one value and throws if it emits
            // none or more than one.
            PartnerConfig loaded = new MamoDataManager(RestServicesProvider.INSTANCE, QueryService.Companion.getInstance(), null, null)
                    .getPioneerService().getPartnerConfig().toBlocking().single();
            SharedPreferencesHelper.savePartnerConfig(context, loaded);
        } finally {
            StubServer.stop();
            System.clearProperty(PioneerService.PARTNER_CONFIG_URL);
        }
        assertEquals(Color.parseColor("#E4002B"), ConfigProvider.getColors(context).getPrimaryColor());
        // The stub's menu has five entries, and the second is of type "epg".
        assertEquals(5, ConfigProvider.getConfig(context).getFeatures().getNavigation().getMenu().size());
        assertEquals("epg", ConfigProvider.getConfig(context).getFeatures().getNavigation().getMenu().get(1).getType());
    }
}
