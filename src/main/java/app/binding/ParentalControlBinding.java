/*
 * Declares the abstract binding for the dialog_parental_control layout, exposing its parental
 * control layout as a final field. The static inflate methods hand the layout id to the data
 * binding library's inflateInternal. The three-argument form forwards to the four-argument form
 * with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.bradatra.android.mamo.common.parentalcontrol.ParentalControlLayout;

public abstract class ParentalControlBinding extends ViewDataBinding {

  public final ParentalControlLayout parentalControlLayout;

  /**
   * Invoked by the concrete subclass with the view already mapped from the layout; the view is
   * stored unchanged.
   */
  public ParentalControlBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ParentalControlLayout parentalControlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentalControlLayout = parentalControlLayout;
  }

  @NonNull
  public static ParentalControlBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates without a binding component, even when a default one is set.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ParentalControlBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // The component may be null, as it is when reached from the three-argument inflate.
    return inflateInternal(inflater, R.layout.dialog_parental_control, root, attachToRoot,
        component);
  }
}
