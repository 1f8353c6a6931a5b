/*
 * Abstract base binding that exposes one Button as a final field, set once by a subclass through
 * the constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  
  public final Button button;
  
  public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
