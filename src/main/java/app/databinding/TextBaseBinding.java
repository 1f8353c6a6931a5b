/*
 * Abstract base binding exposing one BradatraTextView as a final field, which subclasses supply
 * through the constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TextBaseBinding extends ViewDataBinding {
  
  public final BradatraTextView text;
  
  public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BradatraTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
