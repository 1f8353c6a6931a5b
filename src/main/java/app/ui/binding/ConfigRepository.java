package app.ui.binding;

import android.content.Context;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

/** Reads the partner config the start stored, and the theme it carries. */
public final class ConfigRepository {
    public static final ConfigRepository instance = new ConfigRepository();

    private ConfigRepository() {
    }

    public PartnerConfig loadPartnerConfig(Context context) {
        return SharedPreferencesHelper.getPartnerConfig(context);
    }

    public PartnerTheme loadRemoteConfig(Context context) {
        PartnerConfig partnerConfig = loadPartnerConfig(context);
        if (partnerConfig == null || partnerConfig.getTheme() == null) {
            return new PartnerTheme();
        }
        return partnerConfig.getTheme();
    }
}
