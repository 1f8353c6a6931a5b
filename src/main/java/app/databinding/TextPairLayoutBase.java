/*
 * Abstract binding base for two text views inside a relative layout container, each assigned once
 * through the constructor, which takes the primary text first, then the secondary text, then the
 * container.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TextPairLayoutBase extends ViewDataBinding {
  public final RelativeLayout container;

  public final BradatraTextView primaryText;

  public final BradatraTextView secondaryText;

  public TextPairLayoutBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, BradatraTextView primaryText, BradatraTextView secondaryText,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }
}
