/*
 * Holds five views of the download settings screen as final fields: three texts, the quality
 * container and wifiSwitch. The constructor sets each once, in parameter order, and forwards the
 * local field count to ViewDataBinding. The message text and root are kept by
 * DownloadSettingsBinding.
 */
package app.ui.download;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class DownloadSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final BradatraTextView titleText;

  @NonNull
  public final BradatraTextView headerText;

  @NonNull
  public final BradatraTextView qualityTitleText;

  @NonNull
  public final ConstraintLayout qualityContainer;

  @NonNull
  public final Switch wifiSwitch;

  public DownloadSettingsBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, BradatraTextView titleText, BradatraTextView headerText,
      BradatraTextView qualityTitleText, ConstraintLayout qualityContainer, Switch wifiSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerText = headerText;
    this.qualityTitleText = qualityTitleText;
    this.qualityContainer = qualityContainer;
    this.wifiSwitch = wifiSwitch;
  }
}
