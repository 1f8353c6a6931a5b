/*
 * Binds a seven-slot dialog layout. Four slots go to ContentButtonBinding: an included
 * UnderlineButtonsBinding, a button, a text view, and an image found by id. The container and two
 * text views stay here. Construction clears binding tags, registers the include as a child and
 * calls invalidateAll, which dirties this binding and the include. executeBindings applies colors
 * and labels while bit 0x2 is set, then always runs the include's pending bindings.
 * hasPendingBindings answers for both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.di.ViewIds;
import app.di.LayoutIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

public class TermsDialogBinding extends ContentButtonBinding {
  
  public static final ViewDataBinding.IncludedLayouts includes;
  
  public static final SparseIntArray viewsWithIds;
  
  static {
    // The include table is sized to seven slots. The included layout sits directly inside the view
    // at slot 0, and its binding is stored at slot 5.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(0, new String[] {"onboarding_terms_and_condition"}, new int[] {5}, new int[] {LayoutIds.onboarding_terms_and_condition});
    viewsWithIds = new SparseIntArray();
    // The icon is matched by id into slot 6, which is passed to the parent as its ImageView.
    viewsWithIds.put(ViewIds.termsDialogIconIv, 6);
  }
  // views 控件
  public final LinearLayout container;

  public final BradatraTextView titleText;

  public final BradatraTextView messageText;
  
  // 标志
  public long dirtyFlags = -1;

  public TermsDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  public TermsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one local field slot. Slot order here, 5, 4, 2, 6, must follow
    // ContentButtonBinding's parameter order or the casts land in the wrong fields.
    super(bindingComponent, root, 1
        , (UnderlineButtonsBinding) bindings[5]
        , (Button) bindings[4]
        , (BradatraTextView) bindings[2]
        , (ImageView) bindings[6]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    // Slots 1 and 3 are this class's own text views; slot 2, passed to the parent, is a separate
    // text view.
    this.titleText = (BradatraTextView) bindings[1];
    this.titleText.setTag(null);
    this.messageText = (BradatraTextView) bindings[3];
    this.messageText.setTag(null);
    // Registered as contained, so rebind requests from the include go through this binding.
    setContainedBinding(include);
    this.button.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2, the bit executeBindings tests; onFieldChange for local field 0 uses bit
      // 0x1 instead.
      dirtyFlags = 0x2L;
    }
    // The include is invalidated as well, so its views are refreshed on the same pass as this
    // binding's.
    include.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The include's pending work also counts, since executeBindings runs it.
    if (include.hasPendingBindings()) {
      return true;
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
    if ((dirtyFlags & 0x2L) != 0) {
      ViewColorKt.applyBackgroundColor(this.container, this.container.getResources().getString(StringIds.secondary_tint_0_theme_color));
      // Each text view gets its color before its label. All of these run in one pass, and only
      // while bit 0x2 is set.
      ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_light_color));
      ViewColorKt.applyBradatraTextLabel(this.titleText, "register_title");
      ViewColorKt.applyBradatraTextColor(this.messageText, this.messageText.getResources().getString(StringIds.primary_tint_0_theme_color));
      ViewColorKt.applyBradatraTextLabel(this.messageText, "auth_terms_dialog_message");
      ViewColorKt.applyTextLabel(this.button, "auth_terms_dialog_sign_up");
      ViewColorKt.applyBradatraTextColor(this.title, this.title.getResources().getString(StringIds.primary_tint_0_theme_color));
    }
    // Runs whether or not bit 0x2 was set, so a dirty include is refreshed on every pass of this
    // binding.
    executeBindingsOn(include);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 0 with fieldId 0 ORs in 0x1 and returns true; any other fieldId
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
