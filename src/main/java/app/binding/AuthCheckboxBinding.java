/*
 * Abstract binding base for the auth checkbox layout, holding the error text view and the checkbox
 * as final fields that the concrete subclass supplies through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class AuthCheckboxBinding extends ViewDataBinding {

  public final BradatraTextView errorText;
  public final CheckBox checkbox;

  public AuthCheckboxBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BradatraTextView errorText,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.checkbox = checkbox;
  }
}
