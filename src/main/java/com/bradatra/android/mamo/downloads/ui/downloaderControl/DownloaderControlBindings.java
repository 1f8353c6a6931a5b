/*
 * Hands the string database to DownloaderControlView.Companion; the view argument is not used.
 */
package com.bradatra.android.mamo.downloads.ui.downloaderControl;

import android.view.View;

import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;

public abstract class DownloaderControlBindings
{
  public static final void bindLocalization(View view, LocalizedStringDatabase databaseInstance)
  {
    DownloaderControlView.Companion.setLocalizedStrings(databaseInstance);
  }
}
