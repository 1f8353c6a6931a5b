package binding;

import com.bradatra.android.mamo.api.model.PartnerConfig;

import java.util.Collections;
import java.util.List;

import app.services.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies a freshly loaded partner config to the parts of the app that depend on it; today that
 * is the API session, which follows the config's apiBaseURL.
 */
public final class ConfigBinder {
    public static final ConfigBinder INSTANCE = new ConfigBinder();

    private ConfigBinder() {
    }

    /** The bindings that this config calls for. */
    public List<Function1<PartnerConfig, Unit>> getBindings(PartnerConfig partnerConfig) {
        if (partnerConfig.getApiBaseURL() == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(config -> {
            ServiceLocator.setApiBaseUrl(config.getApiBaseURL());
            return Unit.INSTANCE;
        });
    }

    public void bind(PartnerConfig partnerConfig, List<Function1<PartnerConfig, Unit>> bindings) {
        for (Function1<PartnerConfig, Unit> binding : bindings) {
            binding.invoke(partnerConfig);
        }
    }
}
