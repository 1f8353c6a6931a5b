/*
 * Abstract binding base that holds two views of an auth form, a text field and its input layout,
 * as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

public abstract class AuthFormBinding extends ViewDataBinding {

  @NonNull
  public final AuthEditText textField;

  @NonNull
  public final AuthTextInputLayout textInputLayout;

  /**
   * Passes the component, root and observed-field count up to ViewDataBinding, then stores both
   * views, which a subclass must already have located.
   */
  public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthEditText textField, AuthTextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textField = textField;
    this.textInputLayout = textInputLayout;
  }
}
