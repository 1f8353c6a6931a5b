/*
 * Abstract binding base holding a single underline button as a public final field, assigned once
 * through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.UnderlineButton;

public abstract class UnderlineButtonBase extends ViewDataBinding {
  public final UnderlineButton button;

  public UnderlineButtonBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, UnderlineButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
