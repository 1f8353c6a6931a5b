/*
 * Abstract base binding that exposes two text views and a container as final fields, filled once
 * from its constructor by a subclass such as AuthPickerBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class AuthPickerBaseBinding extends ViewDataBinding {

  public final BradatraTextView primaryText;

  public final LinearLayout container;

  public final BradatraTextView secondaryText;
  
  /**
   * primaryText and secondaryText share a type, so passing them in swapped order would compile and
   * bind the wrong views.
   */
  public AuthPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BradatraTextView primaryText, LinearLayout container, BradatraTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.container = container;
    this.secondaryText = secondaryText;
  }
}
