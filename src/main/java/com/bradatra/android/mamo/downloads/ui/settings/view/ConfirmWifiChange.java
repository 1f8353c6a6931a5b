/*
 * Applies a tap on the wifi-only switch once the user accepts the confirmation dialog; invoke runs
 * confirmChange and returns Unit.
 */
package com.bradatra.android.mamo.downloads.ui.settings.view;

import android.content.Context;
import android.widget.Switch;

import com.bradatra.android.downloader.util.BradatraDownloadPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmWifiChange extends Lambda implements Function0 {
  public final SettingsDownloadView settingsView;
  public final Switch mobileSwitch;
  public final Context context;

  public ConfirmWifiChange(SettingsDownloadView settingsView, Switch mobileSwitch, Context context) {
    super(0);
    this.settingsView = settingsView;
    this.mobileSwitch = mobileSwitch;
    this.context = context;
  }

  public final void confirmChange() {
    // The preference is stored as the inverse of the checked state, so re-reading it leaves the
    // switch as tapped: checked true stores not allowed, and the switch is set to true again.
    settingsView.applyMobileDownloadAllowed(mobileSwitch.isChecked());
    mobileSwitch.setChecked(!BradatraDownloadPreferences.isMobileDownloadAllowed(context));
  }

  @Override
  public Object invoke() {
    this.confirmChange();
    return Unit.INSTANCE;
  }
}
