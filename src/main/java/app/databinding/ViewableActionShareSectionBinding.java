/*
 * Abstract binding holding an icon and a label. Its static inflate helpers inflate one fixed
 * layout resource through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.di.LayoutIds;

public abstract class ViewableActionShareSectionBinding extends ViewDataBinding {
  
  public final ImageView icon;

  public final BradatraTextView label;
  
  /**
   * Both fields are set once from the arguments, so subclasses must pass the icon first and the
   * label second.
   */
  public ViewableActionShareSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, BradatraTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
  
  /**
   * Overload for callers without a binding component; it delegates to the four-argument form.
   */
  public static ViewableActionShareSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static ViewableActionShareSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast succeeds only if the inflated layout yields a binding of this type or a subclass;
    // otherwise a ClassCastException is thrown.
    return (ViewableActionShareSectionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.viewable_action_share_section, root, attachToRoot, bindingComponent);
  }
}
