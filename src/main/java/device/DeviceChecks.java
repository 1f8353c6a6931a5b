package device;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.ui.binding.DeviceConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class containing convenience methods for checking device specifics.
 *
 */
public abstract class DeviceChecks {

    /**
     * Check whether the application is running on a tablet.
     *
     * @param context App or activity context.
     * @return True if the device is a tablet.
     */
    public static final boolean isTablet(final Context context) {
        // Fails fast on a null context before the device config lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        // The first argument is passed as null, so the answer comes only from the context.
        return DeviceConfig.INSTANCE.isTablet(null, context);
    }

    /**
     * Check whether the application is a debuggable build.
     *
     * @param context App or activity context.
     * @return True if the application's manifest marks it debuggable.
     */
    public static final boolean isDebuggable(final Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
