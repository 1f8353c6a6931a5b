package app.ui.binding;

import android.content.Context;

import res.AppResources;

/**
 * What kind of device the app runs on, read from the resource qualifiers of the configuration.
 */
public final class DeviceConfig {
    public static final DeviceConfig INSTANCE = new DeviceConfig();

    private DeviceConfig() {
    }

    /**
     * True on a tablet (smallest width 600dp and up). The first argument is not read; the answer
     * comes from the context's resources.
     */
    public boolean isTablet(Object unused, Context context) {
        return context.getResources().getBoolean(AppResources.isTablet);
    }
}
