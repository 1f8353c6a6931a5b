/*
 * Binds the blocking UI layout by mapping a two-slot view array, passing the button view to the
 * base class and keeping the relative-layout root. The layout has nothing to apply, so
 * executeBindings only clears the dirty flag that invalidateAll sets, and setVariable and
 * onFieldChange accept nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class BlockingUiBindingImpl extends BlockingUiBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.blockingUiButtonView, 1);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public BlockingUiBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // Two slots: 0 for the root and 1 for the button, which viewsWithIds places by its id.
    this(bindings, root, mapBindings(bindings, root, 2, includes, viewsWithIds));
  }

  public BlockingUiBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    // The cast to BradatraTextView must match the view type at slot 1.
    super(bindings, root, 0, (BradatraTextView) bindingMap[1]);
    this.rootLayout = (RelativeLayout) bindingMap[0];
    // Clears the root's binding tag so it no longer marks the view; setRootTag then records this
    // binding on the root instead.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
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
