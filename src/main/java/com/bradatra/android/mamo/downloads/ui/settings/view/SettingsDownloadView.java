/*
 * Shows the download settings section: a wifi-only switch and a quality row whose label reflects
 * the saved quality. The switch's checked state is kept as the inverse of the stored
 * mobile-download-allowed preference, and applyMobileDownloadAllowed both writes that preference
 * and tints the switch. Tapping the switch applies the change at once, or first asks for
 * confirmation while the downloader service runs. Tapping the quality row opens a dialog that
 * calls back into updateSelectedQualityText, and the nested factory builds this view as a tab.
 */
package com.bradatra.android.mamo.downloads.ui.settings.view;

import static app.extensions.AndroidExtensionsKt.showConfirmDialog;
import static app.extensions.ViewExtensionsKt.getColorCompat;
import static app.extensions.ViewExtensionsKt.tint;
import static app.localization.LocalizationExtensionsKt.getLocalizedString;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import app.ui.download.DownloadSettingsBindingBase;

import com.bradatra.android.downloader.service.DownloaderServiceHelper;
import com.bradatra.android.downloader.util.BradatraDownloadPreferences;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import app.ui.binding.ConfigProvider;

import app.download2.DownloadExtensionsKt;

import downloadsettings.DownloadQualityDialog;

import app.tabs.DownloadViewFactory;

import font.FontLoader;

import app.downloads.ids.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.misc.StringIds;

public final class SettingsDownloadView extends FrameLayout {

  /**
   * Shared factory instance through which the tab view is created.
   */
  public static final SettingsDownloadViewFactory Companion = new SettingsDownloadViewFactory(null);

  public final DownloadSettingsBindingBase binding;

  public SettingsDownloadView(Context context) {
    super(context);

    // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.settings_downloads_section, this, true);
    final SettingsDownloadView settingsView = this;
    Switch mobileSwitch = binding.wifiSwitch;
    mobileSwitch.setTypeface(FontLoader.INSTANCE.getDefaultTypeface(), Typeface.BOLD);
    // Passing the inverse of the stored value rewrites the same preference and sets the tint: with
    // mobile downloads allowed, apply(false) keeps them allowed and tints gray, and the switch is
    // left unchecked.
    applyMobileDownloadAllowed(!BradatraDownloadPreferences.isMobileDownloadAllowed(context));
    mobileSwitch.setChecked(!BradatraDownloadPreferences.isMobileDownloadAllowed(context));

    // CompoundButton toggles its checked state before the click listener runs, so the handler sees
    // the new state.
    mobileSwitch.setOnClickListener(v -> onMobileSwitchClicked(context, settingsView, mobileSwitch, v));

    binding.qualityContainer.setOnClickListener(v -> showQualityPicker(context, settingsView, v));

    updateSelectedQualityText();
  }

  public static final void showQualityPicker(Context context, SettingsDownloadView settingsView, View v) {
    new DownloadQualityDialog(context, new QualityTextUpdater(settingsView)).show();
  }

  public static final void onMobileSwitchClicked(Context context, SettingsDownloadView settingsView, Switch mobileSwitch, View v) {
    // While the service runs, the change only takes effect through the dialog callbacks; otherwise
    // it is applied straight away, the same way ConfirmWifiChange does it.
    if (DownloaderServiceHelper.isServiceRunning(context)) {
      String title = getLocalizedString(context, StringIds.alert_title_download_over_wifi);
      String message = getLocalizedString(context, StringIds.alert_download_over_wifi_only);
      String okCaption = getLocalizedString(context, StringIds.signout_yes);
      String noCaption = getLocalizedString(context, StringIds.no);

      // Dismissing the dialog without a button cancels the change, as "no" does.
      CancelWifiChange cancelChange = new CancelWifiChange(settingsView, mobileSwitch, context);
      showConfirmDialog(context, title, message, new ConfirmWifiChange(settingsView, mobileSwitch, context), okCaption, cancelChange, noCaption, cancelChange);
    } else {
      settingsView.applyMobileDownloadAllowed(mobileSwitch.isChecked());
      mobileSwitch.setChecked(!BradatraDownloadPreferences.isMobileDownloadAllowed(context));
    }
  }

  public final void updateSelectedQualityText() {
    // 1 shows low, 3 shows high, and any other stored value, such as 2, shows medium.
    int quality = DownloadExtensionsKt.getDownloadQuality(SharedPreferencesHelper.INSTANCE, getContext());
    String text;
    switch (quality) {
      case 1:
        text = getLocalizedString(getContext(), StringIds.downloads_settings_quality_low);
        break;
      case 3:
        text = getLocalizedString(getContext(), StringIds.downloads_settings_quality_high);
        break;
      default:
        text = getLocalizedString(getContext(), StringIds.downloads_settings_quality_medium);
    }

    binding.titleText.setText(text);
  }

  public final void applyMobileDownloadAllowed(boolean checked) {
    // Stores the inverse, since checked means wifi only; a checked switch is tinted in the
    // configured primary color, an unchecked one in the system dark gray.
    BradatraDownloadPreferences.setMobileDownloadAllowed(getContext(), !checked);

    int color;
    if (checked) {
      color = ConfigProvider.from(getContext()).getPrimaryColor();
    } else {
      color = getColorCompat(this, android.R.color.darker_gray);
    }
    setSwitchColor(color);
  }

  private void setSwitchColor(
      int color) {
    Switch mobileSwitch = binding.wifiSwitch;
    Drawable background = mobileSwitch.getBackground();
    tint(background, color);
    Drawable thumbDrawable = mobileSwitch.getThumbDrawable();
    tint(thumbDrawable, color);
    Drawable trackDrawable = mobileSwitch.getTrackDrawable();
    // The track is tinted only when the switch has one.
    if (trackDrawable != null) {
      tint(trackDrawable, color);
    }
  }

  public static final class SettingsDownloadViewFactory implements DownloadViewFactory
  {
    public SettingsDownloadViewFactory(DefaultConstructorMarker marker)
    {
      this();
    }

    @Override
    public boolean isTabEnabled()
    {
      // Uses the interface's default for whether the tab is enabled.
      return DownloadViewFactory.DefaultViewFactory.isTabEnabled(this);
    }

    @Override
    public View createTabView(Context context)
    {
      // Builds a new view on each call.
      return new SettingsDownloadView(context);
    }

    public SettingsDownloadViewFactory() {}
  }
}
