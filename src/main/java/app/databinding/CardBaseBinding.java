/*
 * Abstract base binding holding a CardView and a nested ListSectionBinding, both fixed at
 * construction. The card's inner views are reached through cardContent rather than as fields here.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  
  public final CardView card;

  public final ListSectionBinding cardContent;
  
  public CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ListSectionBinding cardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardContent = cardContent;
  }
}
