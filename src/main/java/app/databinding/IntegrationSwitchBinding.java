/*
 * Abstract binding for a layout holding one Switch. Its static inflate helpers inflate that layout
 * resource through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class IntegrationSwitchBinding extends ViewDataBinding {
  
  public final Switch toggle;
  
  public IntegrationSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
  }
  
  /**
   * Shorter overload for callers that have no binding component to supply; it delegates to the
   * four-argument form.
   */
  public static IntegrationSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static IntegrationSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the inflated layout yields a binding of this type or a subclass;
    // otherwise a ClassCastException is thrown.
    return (IntegrationSwitchBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_integration_switch, root, attachToRoot, bindingComponent);
  }
}
