package app.ui.binding;

import android.content.Context;
import android.content.res.Configuration;

import res.AppResources;

/**
 * The device's form as the resources see it: a tablet, a TV, or the default device (a phone).
 */
public final class DeviceConfig {
    public static final DeviceConfig INSTANCE = new DeviceConfig();

    private DeviceConfig() {
    }

    /**
     * The first argument is not read; callers pass null. The answer follows the isTablet bool of
     * the resource qualifiers (true from sw600dp).
     */
    public final boolean isTablet(Object unused, Context context) {
        return context.getResources().getBoolean(AppResources.isTablet);
    }

    /**
     * True for a phone: neither a tablet nor a device in television UI mode. The first argument is
     * not read.
     */
    public final boolean isDefaultDevice(Object unused, Context context) {
        int uiModeType = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return !isTablet(unused, context) && uiModeType != Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
