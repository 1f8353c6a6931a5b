/*
 * Abstract binding base for a page content layout. It keeps a frame, a channel picker list, a
 * request view and two nested bindings handed in by a subclass, and it only stores them and passes
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class PageContentBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final PlainBaseBinding channelPickerTop;

  public final RecyclerView channelPickerRecyclerView;

  public final RequestView requestView;

  public final TextGroupBindingBase header;

  /**
   * channelPickerTop and header are child bindings, not views. The subclass decides whether to register
   * them as contained.
   */
  public PageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, PlainBaseBinding channelPickerTop, RecyclerView channelPickerRecyclerView,
      RequestView requestView, TextGroupBindingBase header) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored as given, with no null check.
    this.contentFrame = contentFrame;
    this.channelPickerTop = channelPickerTop;
    this.channelPickerRecyclerView = channelPickerRecyclerView;
    this.requestView = requestView;
    this.header = header;
  }
}
