/*
 * Binds the parental control dialog layout by mapping a two-slot view array, giving the parental
 * control view to the base class and keeping the linear-layout root. The layout has nothing to
 * apply, so executeBindings only clears the dirty flag that invalidateAll sets. setVariable and
 * onFieldChange reject all input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.bradatra.android.mamo.common.parentalcontrol.ParentalControlLayout;

@SuppressWarnings("unchecked")
public class ParentalControlBindingImpl extends ParentalControlBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.parentalControlLayout, 1);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public ParentalControlBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // Slot 0 is the root and slot 1 the parental control view, found by its id through
    // viewsWithIds.
    this(bindings, root, mapBindings(bindings, root, 2, includes, viewsWithIds));
  }

  public ParentalControlBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    super(bindings, root, 0, (ParentalControlLayout) bindingMap[1]);
    this.rootLayout = (LinearLayout) bindingMap[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // requestRebind asks the library to run executeBindings later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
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
