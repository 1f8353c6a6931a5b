/*
 * Checks ViewColorKt.applyTextColor. Given a colour key's string, a text view takes the partner
 * theme's colour when the stored theme's colours map has that key. Otherwise it takes the app's
 * own colour resource of the same name.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.google.gson.Gson;

import app.misc.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A view styled by a colour key takes the partner theme's colour for it, or the app's own. */
@RunWith(RobolectricTestRunner.class)
public class ViewColorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTextTakesThePartnerColourOfItsKeyAndTheAppColourWhereTheThemeHasNone() {
        SharedPreferencesHelper.savePartnerConfig(context, new Gson().fromJson(
                "{\"theme\":{\"colors\":{\"primary_tint_0_theme_color\":\"#123456\"}}}", PartnerConfig.class));
        TextView themed = new TextView(context);
        TextView fallback = new TextView(context);

        ViewColorKt.applyTextColor(themed, context.getString(StringResources.StringIds.primary_tint_0_theme_color));
        ViewColorKt.applyTextColor(fallback, context.getString(StringResources.StringIds.secondary_color));

        // "#123456" has no alpha part, so it is applied fully opaque as 0xFF123456.
        assertEquals(0xFF123456, themed.getCurrentTextColor());
        // The expected fallback is looked up by resource name, so it follows whatever
        // secondary_color the app defines.
        int appColour = ContextCompat.getColor(context,
                context.getResources().getIdentifier("secondary_color", "color", context.getPackageName()));
        assertEquals(appColour, fallback.getCurrentTextColor());
    }
}
