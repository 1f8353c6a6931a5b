/*
 * Binds a six-slot layout, resolving its views once through mapBindings and then tinting three of
 * them from theme color names. The one-argument constructor maps the view tree and delegates to
 * the array constructor, which casts slots to fields and calls invalidateAll. That sets the dirty
 * bit and requests a rebind, after which executeBindings applies the colors once and clears the
 * flag. With no variables and no observed fields, only another invalidateAll sets the bit again.
 */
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

public class AuthPickerBinding extends AuthPickerBaseBinding  {
  
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  public static final SparseIntArray viewsWithIds;
  
  static {
    // Views located by id rather than by binding tag: the picker layout goes to slot 4 and the
    // error text to slot 5.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.authPickerLayout, 4);
    viewsWithIds.put(ViewIds.authPickerErrorTv, 5);
  }
  // views 控件
  public final LinearLayout container2;

  public final ImageView icon;

  public final View divider;
  
  // 标志
  public long dirtyFlags = -1;

  public AuthPickerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns an array of 6 slots, so every index used below must stay under 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  public AuthPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 becomes primaryText, slot 4 the container and slot 1 secondaryText; the 0 declares no
    // observed local fields.
    super(bindingComponent, root, 0
        , (BradatraTextView) bindings[5]
        , (LinearLayout) bindings[4]
        , (BradatraTextView) bindings[1]
        );
    // Tags are cleared on the views reached through binding tags once they are captured; the two
    // id-mapped views are not touched here.
    this.secondaryText.setTag(null);
    this.container2 = (LinearLayout) bindings[0];
    this.container2.setTag(null);
    this.icon = (ImageView) bindings[2];
    this.icon.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the initial -1 with the single bit that executeBindings
      // tests.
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
    // The flags are copied and cleared under the lock, so an invalidateAll that runs after this
    // point sets them again and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Each color is read as a theme color name from string resources through the view's own
      // Resources at bind time.
      ViewColorKt.applyBradatraTextColor(this.secondaryText, this.secondaryText.getResources().getString(StringIds.primary_tint_2_theme_color));
      ViewColorKt.applyImageTint(this.icon, this.icon.getResources().getString(StringIds.primary_tint_2_theme_color));
      ViewColorKt.applyBackgroundColor(this.divider, this.divider.getResources().getString(StringIds.primary_tint_3_theme_color));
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
