/*
 * Static lookups, each reading its source at call time: the UI mode service, Build, the REST
 * services' base URL, the stored partner config and a boolean resource. Nothing is cached, so a
 * changed base URL or config is picked up on the next call.
 */
package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.res.BoolRes;
import app.services.ServiceLocator;
import app.ui.binding.ConfigProvider;

/**
 * Device facts sent with playback requests: the device type, and the advertising id with its type;
 * and where the ads plans of a playback are asked for, and for which publisher.
 */
public final class AdsConfig {

    private AdsConfig() {
    }

    /** "Android TV" on a television, else "Android". */
    public static String getDeviceType(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A null UiModeManager counts as not a television, which gives "Android".
        boolean television = uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        return television ? "Android TV" : "Android";
    }

    /** The platform the app runs on: "android". */
    public static String getDevicePlatform() {
        return "android";
    }

    /** The device's model name, as the build reports it. */
    public static String getDeviceModel() {
        // The same Build.MODEL value goes into the user agent built by PackageInfoHelper.
        return Build.MODEL;
    }

    /**
     * The advertising id is looked up only where ads play (AdsPlayerFragment), so playback requests
     * go without one: null.
     */
    public static String getAdsId() {
        return null;
    }

    /** The type of {@link #getAdsId()}; null as there is none. */
    public static String getAdsType() {
        return null;
    }

    /** The ads plan address, on the host of the API session. */
    public static String getUrl() {
        // The leading slash makes the path absolute, so it replaces any path on the base URL and
        // keeps only its scheme and authority.
        return ServiceLocator.getRestServices().getBaseUrl().resolve("/ads/v1/plan").toString();
    }

    /** The publisher the ads plans are asked for: the partner of the partner config. */
    public static String getPublisherId(Context context) {
        // No default is applied, so whatever getPartner returns, null included, is returned as is.
        return ConfigProvider.getConfig(context).getPartner();
    }

    /** True on a tablet, whose layouts take the medium-screen styles of a collection. */
    public static boolean isMediumScreen(Context context) {
        // Because this is a resource, the answer follows the resource qualifiers of the current
        // configuration.
        return context.getResources().getBoolean(BoolRes.isTablet);
    }
}
