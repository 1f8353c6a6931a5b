/*
 * Abstract binding base for the PIN entry layout, exposing the entry and checking sections, their
 * controls and the status texts as final fields. All of them are supplied by the concrete subclass
 * through the single constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.parentalcontrol.PinCodeView;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class PinCodeBinding extends ViewDataBinding {

  public final LinearLayout checkingPinLayout;
  public final Button forgotPinButton;
  public final LinearLayout pinCodeLayout;
  public final BradatraTextView title;
  public final PinCodeView pinCodeView;
  public final BradatraTextView wrongPinText;

  /**
   * Two parameters are linear layouts and two are text views, so swapping arguments of the same
   * type would still compile; each view must be passed in its own position.
   */
  public PinCodeBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout checkingPinLayout,
      Button forgotPinButton,
      LinearLayout pinCodeLayout,
      BradatraTextView title,
      PinCodeView pinCodeView,
      BradatraTextView wrongPinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkingPinLayout = checkingPinLayout;
    this.forgotPinButton = forgotPinButton;
    this.pinCodeLayout = pinCodeLayout;
    this.title = title;
    this.pinCodeView = pinCodeView;
    this.wrongPinText = wrongPinText;
  }
}
