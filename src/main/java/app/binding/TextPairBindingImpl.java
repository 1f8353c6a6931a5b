/*
 * Binds the text pair layout and colours both texts on each binding pass. The constructor maps
 * three slots, all found through binding tags, and keeps the relative-layout root. invalidateAll
 * sets the dirty flag and schedules a rebind. executeBindings snapshots and clears the flag, then
 * applies the same string resource to both texts when bit 0 was set.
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
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class TextPairBindingImpl extends TextPairBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No views are found by id; with viewsWithIds null, both text views reach slots 1 and 2 through
   * their binding tags alone.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public TextPairBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 3, includes, viewsWithIds));
  }

  public TextPairBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    // Slot 2 goes to firstText and slot 1 to secondText, so the base constructor's parameter
    // order, not the slot order, decides which view is which.
    super(bindings, root, 0, (BradatraTextView) bindingMap[2], (BradatraTextView) bindingMap[1]);
    this.rootLayout = (RelativeLayout) bindingMap[0];
    this.rootLayout.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      {
        String firstTextFontColor =
            firstText.getResources().getString(R.string.primary_tint_0_theme_color);
        ViewColorKt.applyBradatraTextColor(firstText, firstTextFontColor);

        // Both texts use the same resource, each read through its own view's Resources.
        String secondTextFontColor =
            secondText.getResources().getString(R.string.primary_tint_0_theme_color);
        ViewColorKt.applyBradatraTextColor(secondText, secondTextFontColor);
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
