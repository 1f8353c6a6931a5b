/*
 * Abstract binding base that holds a content frame, a toolbar and a title text view, fixed at
 * construction for subclasses such as ContentListBinding to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class FrameToolbarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BaseThemedToolbar toolbar;

  @NonNull
  public final BradatraTextView titleText;

  /**
   * Argument order is frame, toolbar, title. A subclass must pass its views in exactly this order,
   * since all three are distinct types only by cast.
   */
  public FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, BaseThemedToolbar toolbar, BradatraTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
