/*
 * Abstract binding base that holds a nested binding for a circle logo layout and a title text
 * view, both fixed at construction for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class CardImageBinding extends ViewDataBinding {

  @NonNull
  public final CircleLogoLayoutBinding cardImage;

  @NonNull
  public final BradatraTextView searchResultTitleTv;

  /**
   * cardImage is a binding object, not a View, so its views are reached through that binding's own
   * fields.
   */
  public CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleLogoLayoutBinding cardImage, BradatraTextView searchResultTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.searchResultTitleTv = searchResultTitleTv;
  }
}
