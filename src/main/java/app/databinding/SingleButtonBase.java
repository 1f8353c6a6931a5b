/*
 * Abstract binding base holding a single app-compat button as a public final field, assigned once
 * through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBase extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatButton button;

  public SingleButtonBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
