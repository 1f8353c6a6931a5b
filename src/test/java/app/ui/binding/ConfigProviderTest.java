package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;


import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens take the partner's theme from the partner config the start stored. */
@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {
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
        assertEquals(Color.WHITE, ConfigProvider.getColors(context).getPrimaryColor());
        assertTrue(ConfigProvider.isDarkTheme(context));
    }
}
