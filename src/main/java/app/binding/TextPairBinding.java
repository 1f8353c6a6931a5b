/*
 * Abstract binding base for a two-text layout, holding both text views as final fields that the
 * concrete subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TextPairBinding extends ViewDataBinding {

  public final BradatraTextView firstText;
  public final BradatraTextView secondText;

  public TextPairBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BradatraTextView firstText,
      BradatraTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
