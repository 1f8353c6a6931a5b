/*
 * Both loaders read the config from shared preferences on every call and never return null: a
 * missing config or theme becomes a new empty object.
 */
package app.ui.binding;

import android.content.Context;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

/** Reads the partner config the start stored, and the theme it carries. */
public final class ConfigRepository {
    public static final ConfigRepository instance = new ConfigRepository();

    private ConfigRepository() {
    }

    /** The stored config; before any was stored, an empty one, as ConfigProvider's callers take it as always there. */
    public PartnerConfig loadPartnerConfig(Context context) {
        PartnerConfig stored = SharedPreferencesHelper.getPartnerConfig(context);
        return stored != null ? stored : new PartnerConfig();
    }

    public PartnerTheme loadRemoteConfig(Context context) {
        PartnerConfig partnerConfig = loadPartnerConfig(context);
        // A stored config without a theme yields a fresh PartnerTheme, so callers need no null
        // check.
        if (partnerConfig.getTheme() == null) {
            return new PartnerTheme();
        }
        return partnerConfig.getTheme();
    }
}
