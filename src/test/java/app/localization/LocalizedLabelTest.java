/*
 * Stores a parsed server localization response, then binds two labels by name: one the response
 * carries and one it lacks. The first must show the stored text and the second the app's string
 * resource of that name.
 */
package app.localization;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.bradatra.api.service.config.model.LocalizationResponse;
import com.google.gson.Gson;



import app.ui.binding.ViewColorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A label shown through the binding helpers takes the server's localization the splash stored,
 * and the app's own string of that name where the server sent none.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalizedLabelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aLabelShowsTheStoredLocalizationElseTheAppsString() {
        // The JSON escapes the backslash, so the stored text holds a backslash followed by n,
        // while the assertion at the end expects a real line break in the shown text.
        LocalizationManager.INSTANCE.storeLocalization(context, new Gson().fromJson(
                "{\"resources\":{\"string\":[{\"name\":\"error_retry\",\"text\":\"Try again\\\\nnow\"}],\"plurals\":[]}}",
                LocalizationResponse.class));
        TextView retry = new TextView(context);
        TextView search = new TextView(context);

        ViewColorKt.applyTextLabel(retry, "error_retry");
        ViewColorKt.applyTextLabel(search, "search_hint");

        assertEquals("Try again\nnow", retry.getText().toString());
        // search_hint is absent from the stored response, so the expected text is the resource
        // found by that name in the app's own package.
        assertEquals(context.getString(context.getResources().getIdentifier("search_hint", "string", context.getPackageName())),
                search.getText().toString());
    }
}
