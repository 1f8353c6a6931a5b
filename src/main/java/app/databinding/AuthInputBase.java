/*
 * Abstract binding base for an authentication input row: it holds the edit text and its wrapping
 * input layout as public final fields, assigned once by a subclass constructor after the
 * superclass is set up.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

public abstract class AuthInputBase extends ViewDataBinding {
  public final AuthEditText inputText;

  public final AuthTextInputLayout inputLayout;

  public AuthInputBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, AuthEditText text, AuthTextInputLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = text;
    this.inputLayout = layout;
  }
}
