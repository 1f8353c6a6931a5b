/*
 * Abstract binding base for the picker dialog layout, exposing its icon, list and title views as
 * final fields; the concrete subclass supplies all three through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class DialogPickerBinding extends ViewDataBinding {

  public final ImageView pickerIcon;
  public final RecyclerView pickerRecyclerView;
  public final BradatraTextView title;

  public DialogPickerBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView pickerIcon,
      RecyclerView pickerRecyclerView,
      BradatraTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerIcon = pickerIcon;
    this.pickerRecyclerView = pickerRecyclerView;
    this.title = title;
  }
}
