/*
 * Abstract binding base for a poster row with a title text, an icon image and a linear container,
 * plus static inflate helpers that build the concrete binding from a layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SimpleMetadataPosterBase extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView iconImage;

  public final BradatraTextView titleText;

  public SimpleMetadataPosterBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, BradatraTextView titleText, ImageView iconImage, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
  }

  public static SimpleMetadataPosterBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SimpleMetadataPosterBase inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // inflateInternal inflates the fixed poster layout and returns the binding the library creates
    // for it; the cast assumes that binding extends this class.
    return (SimpleMetadataPosterBase)ViewDataBinding.inflateInternal(inflater, app.di.LayoutIds.viewable_simple_metadata_poster_view, root, attachToRoot, bindingComponent);
  }
}
