/*
 * Abstract binding base exposing a card view and overlay, which is a nested section binding rather
 * than a view; both are fixed at construction by a subclass.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardContainerBase extends ViewDataBinding {
  public final CardView cardView;

  public final RecyclerSectionBindingBase overlay;

  public CardContainerBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, CardView cardView, RecyclerSectionBindingBase overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.overlay = overlay;
  }
}
