/*
 * Builds the localization database from its Koin module inside a standalone Koin application, then
 * exercises its DAO. Rows are read back by label, a second insert with an existing label replaces
 * the text, and an unknown label yields null. The application lives in a field so the after hook
 * can close it once the test is done.
 */
package app.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.dsl.KoinApplicationKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The localization table that LocalizationManager resolves from Koin: rows keyed by label. The
 * module runs in a Koin application of its own, closed after the test, so no global Koin is left.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalizedStringDatabaseTest {
    /**
     * Assigned by the test and closed by closeKoin, so the module's definitions do not outlive the
     * test.
     */
    private KoinApplication koin;

    @After
    public void closeKoin() {
        koin.close();
    }

    @Test
    public void storedStringsAreReadBackByLabelAndReplacedOnReimport() {
        // koinApplication builds an application without starting a global one, and the Robolectric
        // application is handed in as the Android context for definitions that ask for one.
        koin = KoinApplicationKt.koinApplication(app -> {
            KoinExtKt.androidContext(app, RuntimeEnvironment.getApplication());
            app.modules(LocalizedStringDatabaseModuleKt.getLocalizedStringDatabaseModule());
            // The configuration lambda is a Kotlin function returning Unit, so the Java lambda
            // must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Koin's get takes a KClass, a qualifier and parameters. Passing null for both selects the
        // unqualified definition with no parameters.
        LocalizedStringDatabase database = koin.getKoin()
                .get(JvmClassMappingKt.getKotlinClass(LocalizedStringDatabase.class), null, null);
        LocalizedStringDao dao = database.localizedStringDao();

        dao.insertAll(Arrays.asList(new LocalizedString("error_retry", "Retry"), new LocalizedString("episodes_one", "%d episode")));
        // Same label as the first row of the previous batch. The assertion below expects "Try
        // again", so the insert overwrites the row instead of keeping the old text or failing.
        dao.insertAll(Arrays.asList(new LocalizedString("error_retry", "Try again")));

        assertEquals("Try again", dao.findByLabel("error_retry").getStringValue());
        assertEquals("%d episode", dao.findByLabel("episodes_one").getStringValue());
        // Only episodes_one was stored, so episodes_other has no row and the lookup gives null
        // instead of throwing.
        assertNull(dao.findByLabel("episodes_other"));
    }
}
