/*
 * Binds the picker dialog layout and colours it on each binding pass. The constructor maps four
 * slots: the icon and list are found by id, the title through its binding tag, and the root sits
 * at slot 0. invalidateAll sets the dirty flag and schedules a rebind. executeBindings then
 * colours the title text and the root background from two string resources whenever bit 0 of the
 * flag was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class DialogPickerBindingImpl extends DialogPickerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Slots 2 and 3 come from ids, and slot 1, the title, comes from its binding tag, which is why
    // its tag is cleared below.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.dialogPickerIv, 2);
    viewsWithIds.put(R.id.dialogPickerRecyclerView, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public DialogPickerBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 4, includes, viewsWithIds));
  }

  public DialogPickerBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    super(bindings, root, 0, (ImageView) bindingMap[2], (RecyclerView) bindingMap[3], (BradatraTextView) bindingMap[1]);
    this.title.setTag(null);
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
      // Copy, then reset, under the lock; the work below runs outside the lock on the local
      // snapshot, which shadows the field.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      {
        String titleFontColor =
            title.getResources().getString(R.string.primary_tint_0_theme_color);
        ViewColorKt.applyBradatraTextColor(title, titleFontColor);

        // The root background uses a different resource from the title text; both are read through
        // the views' own Resources on every pass.
        String rootLayoutColor =
            rootLayout.getResources().getString(R.string.secondary_tint_0_theme_color);
        ViewColorKt.applyLayoutBackgroundColor(rootLayout, rootLayoutColor);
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
