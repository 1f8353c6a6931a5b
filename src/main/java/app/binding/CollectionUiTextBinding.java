/*
 * Abstract binding base for the collection text layout, holding its single text view as a final
 * field that the concrete subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class CollectionUiTextBinding extends ViewDataBinding {

  public final BradatraTextView text;

  public CollectionUiTextBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BradatraTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
