package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that exposes one RecyclerView named list.
 */
public abstract class RecyclerContentBinding extends ViewDataBinding {
  
  public final RecyclerView list;
  
  public RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
