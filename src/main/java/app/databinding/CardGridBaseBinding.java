/*
 * Abstract base binding that keeps eight views of a card layout as final fields, each assigned
 * once from the matching constructor argument so subclasses can pass in the views they resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class CardGridBaseBinding extends ViewDataBinding {
  
  public final BradatraTextView title;

  public final CardView card;

  public final BradatraTextView subtitle;

  public final CardView card2;

  public final ConstraintLayout content;

  public final ImageView image;

  public final ProgressBar progress;

  public final BradatraTextView footer;
  
  /**
   * Three BradatraTextView parameters and two CardView parameters share types. Argument order is
   * therefore the only thing tying title, subtitle, footer, card and card2 to the right views.
   */
  public CardGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BradatraTextView title, CardView card, BradatraTextView subtitle, CardView card2,
      ConstraintLayout content, ImageView image, ProgressBar progress, BradatraTextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.card = card;
    this.subtitle = subtitle;
    this.card2 = card2;
    this.content = content;
    this.image = image;
    this.progress = progress;
    this.footer = footer;
  }
}
