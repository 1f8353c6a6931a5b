/*
 * Binds the auth button layout to typed fields and does nothing more. The constructor maps the
 * inflated tree into a three-slot array, hands the button and progress bar to the base class and
 * keeps the frame root itself. invalidateAll sets the dirty flag and asks for a rebind;
 * executeBindings only clears the flag, because this layout has nothing to apply. setVariable and
 * onFieldChange reject every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class AuthButtonBindingImpl extends AuthButtonBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // The button is found by its id and placed in slot 1, the indicator in slot 2; slot 0 is
    // always the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.button, 1);
    viewsWithIds.put(R.id.authButtonLoadingIndicator, 2);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1L;

  public AuthButtonBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 3, includes, viewsWithIds));
  }

  public AuthButtonBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    super(bindings, root, 0, (ProgressBar) bindingMap[2], (BradatraTextView) bindingMap[1]);
    this.rootLayout = (FrameLayout) bindingMap[0];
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
