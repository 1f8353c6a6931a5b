package device;

import android.content.Context;

import app.ui.binding.DeviceConfig;
import app.ui.binding.RequestAuthHelper;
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
     * Check whether the store's billing can be used: not on Amazon devices, whose apps come from
     * Amazon's store.
     *
     * @param context App or activity context.
     * @return True if billing is supported.
     */
    public static final boolean isBillingSupported(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return !RequestAuthHelper.isAmazonDevice(context);
    }
}
