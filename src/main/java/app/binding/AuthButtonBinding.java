/*
 * Declares the abstract binding for the auth_button layout, holding its progress bar and button
 * text view as final fields. Its static inflate methods route through the data binding library's
 * inflateInternal with R.layout.auth_button. The three-argument inflate delegates to the
 * four-argument one with a null component, and that one returns whatever binding the library
 * creates for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class AuthButtonBinding extends ViewDataBinding {

  public final ProgressBar loadingIndicator;
  public final BradatraTextView button;

  /**
   * Called by the concrete subclass with views already pulled from the inflated tree; the view
   * arguments are stored as given, with no null checks.
   */
  public AuthButtonBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ProgressBar loadingIndicator,
      BradatraTextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.button = button;
  }

  @NonNull
  public static AuthButtonBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates without a binding component, even when a default one is set.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AuthButtonBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.auth_button, root, attachToRoot, component);
  }
}
