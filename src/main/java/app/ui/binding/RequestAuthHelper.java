package app.ui.binding;

import android.content.Context;
import android.os.Build;

import cl.h_2;

public final class RequestAuthHelper {
    public static final RequestAuthHelper instance = new RequestAuthHelper();

    /**
     * Returns "Android TV" when the model passes either TV check. Otherwise it returns "Amazon TV"
     * for Amazon devices, and "Android" for everything else.
     */
    public final String getDeviceType(String deviceModel, Context context) {
        if (!h_2.H(deviceModel, "ATV", false, 2, null) && !h_2.M(deviceModel, "Android TV", false, 2, null)) {
            if (isAmazonDevice(context)) {
                return "Amazon TV";
            }
            return "Android";
        }
        return "Android TV";
    }

    public final boolean getDefaultDeviceType(Context context) {
        return DeviceConfig.instance.isDefaultDevice(null, context);
    }

    /**
     * A device counts as Amazon when either the manufacturer or the installer package matches.
     * With a null installer, only the manufacturer decides.
     */
    public final boolean isAmazonDevice(Context context) {
        boolean equals = h_2.t(Build.MANUFACTURER, "amazon", true);
        boolean z = false;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null && h_2.t(installerPackageName, "com.amazon.venezia", true)) {
            z = true;
        }
        if (equals || z) {
            return true;
        }
        return false;
    }
}
