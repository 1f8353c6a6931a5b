/*
 * Checks that FontLoader.applyFontFromFeatures always calls its continuation. A partner config is
 * stored through SharedPreferencesHelper, the loader reads it, and the test counts or waits for
 * the callback. With no font set, the callback runs before the call returns; with a named font, it
 * comes later through the main looper.
 */
package font;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The start waits on the partner's font: it goes on once the font is loaded or has failed, or at once when none is set. */
@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void storeConfig(String json) {
        // Gson builds the config from the literal JSON, so each test decides exactly which
        // features are present.
        SharedPreferencesHelper.savePartnerConfig(context, new Gson().fromJson(json, PartnerConfig.class));
    }

    @Test
    public void withoutAFontTheStartGoesOnAtOnce() {
        storeConfig("{\"features\":{}}");
        AtomicInteger calls = new AtomicInteger();
        FontLoader.INSTANCE.applyFontFromFeatures(context, () -> {
            calls.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Exactly one call, made synchronously, with no looper run in between.
        assertEquals(1, calls.get());
    }

    @Test
    public void aFontThatCannotBeFetchedStillLetsTheStartGoOn() throws Exception {
        storeConfig("{\"features\":{\"font\":{\"googleFont\":{\"fontName\":\"Roboto\"}}}}");
        CountDownLatch done = new CountDownLatch(1);
        FontLoader.INSTANCE.applyFontFromFeatures(context, () -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        // The font is fetched on a background thread and the answer posted to the main thread.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // A count of zero means the callback ran even though the font was not loaded.
        assertEquals(0, done.getCount());
    }
}
