/*
 * Binds the auth checkbox layout and colours the checkbox on each binding pass. The constructor
 * maps a three-slot view array and passes the error text and checkbox to the base class.
 * invalidateAll sets the dirty flag and schedules a rebind. executeBindings takes and clears that
 * flag under the lock, then applies two string resources through ViewColorKt helpers only when bit
 * 0 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class AuthCheckboxBindingImpl extends AuthCheckboxBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Only the error text is found by id (slot 2); the checkbox in slot 1 is found through its
    // binding tag, which is why the constructor clears its tag.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.authCheckboxErrorTv, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public AuthCheckboxBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 3, includes, viewsWithIds));
  }

  public AuthCheckboxBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    super(bindings, root, 0, (BradatraTextView) bindingMap[2], (CheckBox) bindingMap[1]);
    this.checkbox.setTag(null);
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
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock, so an invalidateAll arriving after this point sets the
      // flag again and triggers a fresh pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Example: right after construction the snapshot is 1, and 1 & 0x1 is 1, so the colours are
    // applied; a second call with no invalidation in between sees 0 and does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      {
        String checkboxFontColor =
            checkbox.getResources().getString(R.string.primary_tint_0_theme_color);
        ViewColorKt.applyCheckBoxTextColor(checkbox, checkboxFontColor);

        String checkboxColor =
            checkbox.getResources().getString(R.string.secondary_color);
        ViewColorKt.applyButtonTint(checkbox, checkboxColor);
      }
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
