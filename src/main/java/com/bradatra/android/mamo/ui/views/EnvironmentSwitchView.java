/*
 * Provides a normally hidden switch that moves the app between the integration environment and the
 * default one. The constructor inflates the toggle layout, hides the view and sets the toggle from
 * the stored integration flag before attaching the listener. Any change goes through
 * onSwitchChanged to restartWithEnvironment, which drops the service locator, the session,
 * social-login sign-ins and the cached partner config. It then stores the new flag and relaunches
 * the app in a fresh process.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import auth.AuthProvider;

import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.SocialLogin;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import app.ui.binding.ConfigProvider;

import app.databinding.IntegrationSwitchBinding;

import app.services.ServiceLocator;

import java.util.List;

import app.partnerconfig.NavigationUtilsKt;

public final class EnvironmentSwitchView extends FrameLayout {

  public EnvironmentSwitchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EnvironmentSwitchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    IntegrationSwitchBinding binding = IntegrationSwitchBinding.inflate(LayoutInflater.from(context), this, true);
    // Nothing in this class makes the view visible again, so it stays hidden unless other code
    // changes it.
    setVisibility(GONE);
    // The checked state is set before the listener is attached, so loading the stored value does
    // not trigger a restart.
    binding.toggle.setChecked(SharedPreferencesHelper.INSTANCE.isUseIntegration(context));
    binding.toggle.setOnCheckedChangeListener((buttonView, useIntegration) -> onSwitchChanged(this, buttonView, useIntegration));
  }

  public void restartWithEnvironment(boolean useIntegration) {
    ServiceLocator.setInstance(null);
    SharedPreferencesHelper.INSTANCE.clearSession(getContext());

    // Social login feature, with a fallback to the features of the full config.
    Context context = getContext();
    Features features = ConfigProvider.getFeatures(context);
    SocialLogin socialLogin = features != null ? features.getSocialLogin() : null;
    // If the current features lack a social-login entry, the partner config's features are used
    // instead.
    if (socialLogin == null) {
      socialLogin = ConfigProvider.getPartnerConfig(context).getFeatures().getSocialLogin();
    }

    if (socialLogin != null) {
      List<AuthProvider> authProviders = NavigationUtilsKt.getLoginProviders(socialLogin);
      if (authProviders != null) {
        for (AuthProvider authProvider : authProviders) {
          authProvider.signOut(getContext());
        }
      }
    }

    // The cached partner config is cleared and the new flag saved before relaunch, so the next
    // process starts without the old config and with the chosen environment.
    SharedPreferencesHelper.INSTANCE.clearPartnerConfig(getContext());
    SharedPreferencesHelper.INSTANCE.setUseIntegration(getContext(), useIntegration);

    Context c = getContext();
    Intent restart = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());

    if (restart != null) {
      restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    c.startActivity(restart);
    // Ending the process discards in-memory state from the old environment that the steps above
    // did not reset.
    System.exit(0);
  }

  public static void onSwitchChanged(EnvironmentSwitchView switchView, CompoundButton buttonView, boolean useIntegration) {
    switchView.restartWithEnvironment(useIntegration);
  }
}
