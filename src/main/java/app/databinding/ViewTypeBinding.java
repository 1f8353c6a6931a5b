package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

/**
 * Binds a four-slot layout. A slot-0 LinearLayout and two ImageViews found by id go to
 * LinearIconBinding, and a title text view from slot 1 stays here. The constructor's invalidateAll
 * sets one dirty bit and requests a rebind. The next executeBindings colors the title from a theme
 * color name and sets its label, then clears the bit, so later passes do nothing until
 * invalidateAll is called again.
 */
public class ViewTypeBinding extends LinearIconBinding  {
  
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  public static final SparseIntArray viewsWithIds;
  
  static {
    viewsWithIds = new SparseIntArray();
    // Grid and list buttons are matched by id into slots 2 and 3.
    viewsWithIds.put(ViewIds.gridButton, 2);
    viewsWithIds.put(ViewIds.listButton, 3);
  }
  // views 控件
  public final BradatraTextView title;
  
  // 标志
  public long dirtyFlags = -1;

  public ViewTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  public ViewTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0, 2 and 3 go to LinearIconBinding in that order; which field each becomes is fixed by
    // that constructor's parameter order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    // Tags are cleared on the layout and the title only; the two id-matched image views are not
    // touched here.
    this.layout.setTag(null);
    this.title = (BradatraTextView) bindings[1];
    this.title.setTag(null);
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
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a concurrent invalidateAll is not lost
    // and schedules another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Color is applied before the label; both run in one pass, only after invalidateAll has set
      // bit 0x1.
      ViewColorKt.applyBradatraTextColor(this.title, this.title.getResources().getString(StringIds.accent_theme_color));
      ViewColorKt.applyBradatraTextLabel(this.title, "view_type_title");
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
