/*
 * Abstract binding base for a list screen holding a nested toolbar binding, four text views and a
 * recycler view, all assigned once by the subclass constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ContentListBase extends ViewDataBinding {
  public final BradatraTextView detailText;

  public final BradatraTextView footerText;

  public final BradatraTextView headerText;

  public final RecyclerView recyclerList;

  /**
   * Filled from the constructor parameter named toolbar, so the nested binding is reached as
   * toolbar2.
   */
  public final LayoutToolbarBinding toolbar2;

  public final BradatraTextView subtitleText;

  /**
   * Parameter order differs from field order: the toolbar comes first and the recycler view last.
   */
  public ContentListBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, LayoutToolbarBinding toolbar, BradatraTextView detailText,
      BradatraTextView footerText, BradatraTextView headerText, BradatraTextView subtitleText,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar2 = toolbar;
    this.detailText = detailText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.recyclerList = recyclerList;
  }
}
