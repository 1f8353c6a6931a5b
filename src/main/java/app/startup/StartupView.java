/*
 * Receives startup results from the presenter. getPartnerConfig returns a config already held,
 * which the presenter reuses when fetching a new one fails.
 */
package app.startup;

import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.api.service.config.model.LocalizationResponse;

public interface StartupView {

    PartnerConfig getPartnerConfig();

    void onPartnerConfigError(Throwable e);

    void onLocalizationError(Throwable e);

    void onPartnerConfigLoaded(PartnerConfig partnerConfig);

    void onLocalizationLoaded(LocalizationResponse localizationResponse);

    void onForceUpdate(String url);

    void onLoadingFinished();
}
