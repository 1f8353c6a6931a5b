/*
 * Static entry points for partner configuration, theme and feature flags. Partner config and the
 * remote theme come from ConfigRepository.instance, and palettes come from ThemeColors. getConfig,
 * getColors, getPartnerTheme, get and getCachedFeatures only forward to those same calls, so
 * changing one accessor changes its aliases too. The class keeps no state of its own.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.api.model.Platform;
import com.bradatra.android.mamo.api.model.Platforms;

public abstract class ConfigProvider {
    public static final PartnerConfig getPartnerConfig(Context context) {
        return ConfigRepository.instance.loadPartnerConfig(context);
    }

    public static final PartnerConfig getConfig(Context context) {
        return getPartnerConfig(context);
    }

    public static final PartnerTheme getRemoteConfig(Context context) {
        return ConfigRepository.instance.loadRemoteConfig(context);
    }

    public static final PartnerTheme getColors(Context context) {
        return getRemoteConfig(context);
    }

    public static final PartnerTheme getPartnerTheme(Context context) {
        return getRemoteConfig(context);
    }

    public static final ThemeColors.Palette from(Context context) {
        return ThemeColors.palette(context);
    }

    public static final ThemeColors.Palette get(Context context) {
        return ThemeColors.palette(context);
    }

    /** Gives the activity's status bar the partner theme's toolbar background colour. */
    public static final void applyTo(Activity activity) {
        activity.getWindow().setStatusBarColor(from(activity).getToolbarBackgroundThemeColor());
    }

    public static final Features getCachedFeatures(Context context) {
        return getFeatures(context);
    }

    // TV devices use the TV feature overrides, all others the regular ones.
    public static final Features getFeatures(Context context) {
        boolean z;
        // A null PackageManager is treated as a non-TV device.
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            z = packageManager.hasSystemFeature("android.software.leanback");
        } else {
            z = false;
        }
        if (z) {
            // Null when the config has no platforms, no android entry or no TV overrides; this
            // path never falls back to the regular feature overrides.
            Platforms platforms = getPartnerConfig(context).getPlatforms();
            Features features = null;
            if (platforms != null) {
                Platform android = platforms.getAndroid();
                if (android != null) {
                    features = android.getTvFeatureOverrides();
                }
            }
            return features;
        }
        Platforms platforms2 = getPartnerConfig(context).getPlatforms();
        Features features2 = null;
        if (platforms2 != null) {
            Platform android2 = platforms2.getAndroid();
            if (android2 != null) {
                features2 = android2.getFeatureOverrides();
            }
        }
        return features2;
    }

    public static final boolean isDarkTheme(Context context) {
        // Any theme other than DARK, including a null one, counts as not dark.
        return getRemoteConfig(context).getTheme() == Theme.DARK;
    }
}
