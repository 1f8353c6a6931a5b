/*
 * Abstract binding base holding a nested circle logo binding and a frame layout, both assigned
 * once in the constructor.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBase extends ViewDataBinding {
  /**
   * A binding object rather than a view, so the logo's views are reached through its own fields.
   */
  public final CircleLogoLayoutBinding circleLogo;

  public final FrameLayout frameContainer;

  /**
   * circleLogo is a nested binding, and the subclass handles its lifecycle.
   */
  public FrameContainerBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, CircleLogoLayoutBinding circleLogo, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleLogo = circleLogo;
    this.frameContainer = frameContainer;
  }
}
