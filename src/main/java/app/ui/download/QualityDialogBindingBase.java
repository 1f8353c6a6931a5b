/*
 * Holds the three quality radio buttons and their group as final fields, set once by the
 * constructor in parameter order. The local field count is forwarded to ViewDataBinding. The root
 * and title are kept by QualityDialogBinding.
 */
package app.ui.download;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QualityDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final RadioButton highQualityButton;

  @NonNull
  public final RadioButton lowQualityButton;

  @NonNull
  public final RadioButton mediumQualityButton;

  @NonNull
  public final RadioGroup qualityGroup;

  public QualityDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton highQualityButton, RadioButton lowQualityButton, RadioButton mediumQualityButton,
      RadioGroup qualityGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highQualityButton = highQualityButton;
    this.lowQualityButton = lowQualityButton;
    this.mediumQualityButton = mediumQualityButton;
    this.qualityGroup = qualityGroup;
  }
}
