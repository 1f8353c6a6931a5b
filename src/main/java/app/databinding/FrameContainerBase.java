package app.databinding;

import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with an included CircleLogoLayoutBinding header over a FrameLayout container.
 */
public abstract class FrameContainerBase extends ViewDataBinding {
  public final CircleLogoLayoutBinding channelHeader;

  public final FrameLayout frameContainer;

  /**
   * channelHeader is a nested binding, and the subclass handles its lifecycle.
   */
  public FrameContainerBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, CircleLogoLayoutBinding channelHeader, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelHeader = channelHeader;
    this.frameContainer = frameContainer;
  }
}
