/*
 * Looks up the app's own PackageInfo from the package manager and builds a user-agent string from
 * it and Build fields. A missing package gives null instead of an exception.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Reads the app's own package info (version code and name).
 */
public final class PackageInfoHelper {

    private PackageInfoHelper() {
    }

    /** The app's package info, or null when its package is not found. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic info only, which includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    /**
     * The user agent the app's sign-in requests carry: package/version, then the Android release
     * and the device model, e.g. "com.example.app/1.2 (Android 15; Pixel 8)".
     */
    public static String createUserAgent(Context context) {
        PackageInfo info = getPackageInfo(context);
        // With no package info the version is null, and string concatenation writes it as "null",
        // e.g. "pkg/null (Android 14; Pixel 8)".
        String versionName = info != null ? info.versionName : null;
        return context.getPackageName() + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
