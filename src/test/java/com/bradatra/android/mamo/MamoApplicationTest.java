/*
 * Checks that Robolectric creates MamoApplication from the manifest. It also checks that Koin's
 * global container resolves DataManager to the same instance DataManagerHolder hands out, and that
 * the companion's app context is that application.
 */
package com.bradatra.android.mamo;

import static org.junit.Assert.assertSame;

import app.api.DataManagerHolder;
import com.bradatra.android.mamo.api.DataManager;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application starts Koin with the app's modules and hands out one DataManager. */
@RunWith(RobolectricTestRunner.class)
public class MamoApplicationTest {
    @Test
    public void theApplicationStartsKoinWithTheSharedDataManager() {
        assertSame(MamoApplication.class, RuntimeEnvironment.getApplication().getClass());
        // Koin's get takes a KClass, so the Java class is converted first. The two nulls mean no
        // qualifier and no parameters.
        DataManager fromKoin = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(DataManager.class), null, null);
        assertSame(DataManagerHolder.INSTANCE.getDataManager(), fromKoin);
        assertSame(RuntimeEnvironment.getApplication(), MamoApplication.Companion.getAppContext());
    }
}
