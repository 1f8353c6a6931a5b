/*
 * Abstract binding base for a progress display that keeps a progress bar and four text views as
 * public final fields, filled once by a subclass through the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar;

public abstract class BroadcastProgressBase extends ViewDataBinding {
  public final BradatraTextView endText;

  public final BroadcastProgressBar progressBar;

  public final BradatraTextView startText;

  public final BradatraTextView subtitleText;

  public final BradatraTextView titleText;

  /**
   * Parameters come in a different order from the field declarations, with subtitleText before
   * progressBar, so subclasses must pass views positionally in exactly this order.
   */
  public BroadcastProgressBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, BradatraTextView endText, BradatraTextView subtitleText,
      BroadcastProgressBar progressBar, BradatraTextView startText, BradatraTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endText = endText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.startText = startText;
    this.titleText = titleText;
  }
}
