/*
 * Declares the calls that start the partner-config and localization loads.
 */
package app.startup;

import mvp.BasePresenter;

public interface StartupPresenter extends BasePresenter {

    void loadPartnerConfig();

    void loadLocalization();
}
