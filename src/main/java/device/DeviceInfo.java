package device;

import com.bradatra.android.mamo.MamoApplication;

import app.res.BoolRes;

/** The device the app runs on, read from the application's resources. */
public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    /** True on a tablet (the isTablet bool of the current configuration). */
    public final boolean isTablet() {
        return MamoApplication.Companion.getAppContext().getResources().getBoolean(BoolRes.isTablet);
    }
}
