package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

/**
 * Binds a three-slot layout with no includes and no id map. Slot 0 is its own container, and slots
 * 1 and 2 become the inherited icon and label. Construction clears their tags and calls
 * invalidateAll. The next executeBindings tints the icon's background and image from one theme
 * color name and sets the label's text and color. With no variables or observed fields, the flag
 * stays clear afterwards until invalidateAll is called again.
 */
public class ViewableShareActionBinding extends ViewableActionShareSectionBinding  {
  
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Null, so every view is reached through its binding tag.
   */
  public static final SparseIntArray viewsWithIds = null;
  // views 控件
  public final LinearLayout container;
  
  // 标志
  public long dirtyFlags = -1;

  public ViewableShareActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  public ViewableShareActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to icon and slot 2 to label, matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (BradatraTextView) bindings[2]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.icon.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 with the single bit that executeBindings tests.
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
    long dirtyFlags = 0;
    // The flags are read and zeroed together under the lock, so an invalidation that arrives
    // during the view work is kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The background tint and the image tint read the same color name, so both resolve to one
      // color on any given pass.
      ViewColorKt.applyBackgroundTint(this.icon, this.icon.getResources().getString(StringIds.primary_color));
      ViewColorKt.applyImageTint(this.icon, this.icon.getResources().getString(StringIds.primary_color));
      // The label's text is set before its color, in the same single pass.
      ViewColorKt.applyBradatraTextLabel(this.label, "viewable_share_action");
      ViewColorKt.applyBradatraTextColor(this.label, this.label.getResources().getString(StringIds.primary_color));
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
