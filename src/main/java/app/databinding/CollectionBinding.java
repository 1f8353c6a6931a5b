/*
 * Binds a two-slot layout whose LinearLayout container is slot 0 and whose RecyclerView is found
 * by id and passed to RecyclerContentBinding as the list. No values are bound. executeBindings
 * only clears the dirty flag, so the rebind started by the constructor's invalidateAll does no
 * view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

public class CollectionBinding extends RecyclerContentBinding  {
  
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  public static final SparseIntArray viewsWithIds;
  
  static {
    viewsWithIds = new SparseIntArray();
    // The RecyclerView is matched by its id into slot 1, which the constructor casts to
    // RecyclerView.
    viewsWithIds.put(ViewIds.collectionRv, 1);
  }
  // views 控件
  public final LinearLayout container;
  
  // 标志
  public long dirtyFlags = -1;

  public CollectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  public CollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.container = (LinearLayout) bindings[0];
    // Once captured, the container no longer needs its binding tag, so the tag is cleared before
    // setRootTag marks the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply; clearing the flag is what makes hasPendingBindings return false
      // after the pass.
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
