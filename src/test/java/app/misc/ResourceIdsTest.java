/*
 * Reflects over three id holder classes and asks the resources which type and entry each static
 * int field's number maps to. Each one must map to id/ followed by the field's own name. The final
 * count catches a field added to or dropped from any holder.
 */
package app.misc;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Views are looked up by the numbers the id holders keep: each must name its resource in the linked table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void viewIdHoldersNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> holder : new Class<?>[] {app.di.ViewIds.class, app.misc.IdRes.class, app.res.IdRes.class}) {
            for (Field f : holder.getDeclaredFields()) {
                // Only static int fields are read, since f.getInt(null) needs a static field of
                // int type.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int id = f.getInt(null);
                // The holder and field name form the failure message, so a mismatch names the
                // exact constant.
                assertEquals(holder.getSimpleName() + "." + f.getName(), "id/" + f.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                checked++;
            }
        }
        // Total static int fields over all three holders; adding or removing one changes this
        // number.
        assertEquals(547, checked);
    }
}
