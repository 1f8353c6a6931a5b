/*
 * Abstract binding base that holds a RecyclerView and a title text view, both set once in the
 * constructor for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class RecyclerContentBinding2 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BradatraTextView titleText;

  /**
   * Stores the list and the title after the ViewDataBinding setup; subclasses pass views they have
   * already located.
   */
  public RecyclerContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BradatraTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
