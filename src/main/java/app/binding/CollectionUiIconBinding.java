/*
 * Abstract binding base for the collection icon layout, holding its image view as a final field
 * set by the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CollectionUiIconBinding extends ViewDataBinding {

  public final ImageView icon;

  public CollectionUiIconBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
