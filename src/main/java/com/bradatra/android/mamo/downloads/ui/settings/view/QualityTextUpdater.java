/*
 * Bound function reference to a SettingsDownloadView's updateSelectedQualityText, given to the
 * quality dialog as a callback so the label is refreshed; invoke calls it and returns Unit.
 */
package com.bradatra.android.mamo.downloads.ui.settings.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class QualityTextUpdater extends FunctionReferenceImpl implements Function0 {

  public QualityTextUpdater(Object receiver) {
    super(0, receiver, SettingsDownloadView.class, "updateSelectedQualityText", "updateSelectedQualityText()V", 0);
  }

  public final void refreshQualityText() {
    ((SettingsDownloadView) this.receiver).updateSelectedQualityText();
  }

  @Override
  public Object invoke() {
    this.refreshQualityText();
    return Unit.INSTANCE;
  }
}
