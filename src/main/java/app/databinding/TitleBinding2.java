/*
 * Binds a single-view layout whose only slot becomes SingleTextBinding's textView. Nothing is
 * bound. Construction clears the view's tag and calls invalidateAll, and executeBindings only
 * clears the dirty flag, so each rebind cycle ends with hasPendingBindings returning false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class TitleBinding2 extends SingleTextBinding  {
  
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = null;
  
  // 标志
  public long dirtyFlags = -1;

  public TitleBinding2(DataBindingComponent bindingComponent, View root) {
    // One slot, with no includes and no id map, so the view is found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  public TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BradatraTextView) bindings[0]
        );
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The bit is set only so a rebind pass runs and then clears it; no view work depends on it.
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
      // There is nothing to apply; zeroing the flag is the whole pass.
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
