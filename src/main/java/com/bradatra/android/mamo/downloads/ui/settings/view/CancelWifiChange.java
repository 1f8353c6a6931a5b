/*
 * Undoes a tap on the wifi-only switch when the user declines or dismisses the confirmation
 * dialog; invoke runs cancelChange and returns Unit.
 */
package com.bradatra.android.mamo.downloads.ui.settings.view;

import android.content.Context;
import android.widget.Switch;

import com.bradatra.android.downloader.util.BradatraDownloadPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelWifiChange extends Lambda implements Function0 {
  public final SettingsDownloadView settingsView;
  public final Switch mobileSwitch;
  public final Context context;

  public CancelWifiChange(SettingsDownloadView settingsView, Switch mobileSwitch, Context context) {
    super(0);
    this.settingsView = settingsView;
    this.mobileSwitch = mobileSwitch;
    this.context = context;
  }

  public final void cancelChange() {
    // Passing the inverse of the tapped state stores mobile downloads as allowed exactly when the
    // switch is now checked, so after a tap from off to on the next line unchecks the switch
    // again.
    settingsView.applyMobileDownloadAllowed(!mobileSwitch.isChecked());
    mobileSwitch.setChecked(!BradatraDownloadPreferences.isMobileDownloadAllowed(context));
  }

  @Override
  public Object invoke() {
    this.cancelChange();
    return Unit.INSTANCE;
  }
}
