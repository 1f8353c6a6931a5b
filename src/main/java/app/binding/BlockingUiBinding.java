/*
 * Abstract binding base for the blocking UI layout, exposing its single button text view as a
 * final field that the concrete subclass passes in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class BlockingUiBinding extends ViewDataBinding {

  public final BradatraTextView blockingUiButtonView;

  public BlockingUiBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BradatraTextView blockingUiButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingUiButtonView = blockingUiButtonView;
  }
}
