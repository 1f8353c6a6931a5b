/*
 * Abstract binding base with no view fields; it only forwards the component, root and local field
 * count to the superclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {
  public EmptyBinding2(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
