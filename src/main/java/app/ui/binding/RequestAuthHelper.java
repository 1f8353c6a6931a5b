/*
 * Labels the device type as Android TV, Amazon TV or Android for requests. The TV model check runs
 * first, then Amazon detection by manufacturer or by the Amazon app store installer.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Build;

import kotlin.text.StringsKt;

public final class RequestAuthHelper {
    public static final RequestAuthHelper INSTANCE = new RequestAuthHelper();

    public static String getDeviceType(String deviceModel, Context context) {
        // Checks are case-sensitive. A model starting with ATV or containing Android TV is
        // labelled Android TV even on Amazon hardware.
        if (!StringsKt.startsWith(deviceModel, "ATV", false) && !StringsKt.contains(deviceModel, "Android TV", false)) {
            if (isAmazonDevice(context)) {
                return "Amazon TV";
            }
            return "Android";
        }
        return "Android TV";
    }

    public final boolean getDefaultDeviceType(Context context) {
        return DeviceConfig.INSTANCE.isDefaultDevice(null, context);
    }

    public static boolean isAmazonDevice(Context context) {
        boolean equals = StringsKt.equals(Build.MANUFACTURER, "amazon", true);
        boolean z = false;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name does not count, though the manufacturer check alone can still
        // match.
        if (installerPackageName != null && StringsKt.equals(installerPackageName, "com.amazon.venezia", true)) {
            z = true;
        }
        if (equals || z) {
            return true;
        }
        return false;
    }
}
