/*
 * Binds the PIN code layout. The constructor maps nine slots, passes six views to the base class
 * and keeps the root, progress bar and checking text itself. invalidateAll sets the dirty flag and
 * schedules a rebind. executeBindings snapshots and clears the flag under the lock, then, when bit
 * 0 was set, applies colours from string resources and text labels from literal keys through
 * ViewColorKt helpers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.parentalcontrol.PinCodeView;
import com.bradatra.android.mamo.common.views.BradatraTextView;

@SuppressWarnings("unchecked")
public class PinCodeBindingImpl extends PinCodeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // Slots 6 to 8 are found by id, slots 1 to 5 come from binding tags, which the constructor
    // clears, and slot 0 is the root: nine slots in all.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.pinCodeLayout, 6);
    viewsWithIds.put(R.id.pinCodeView, 7);
    viewsWithIds.put(R.id.checkingPinLayout, 8);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;
  /**
   * Only this subclass keeps the progress bar and the checking text, because the base class has no
   * fields for them.
   */
  @NonNull
  public final ProgressBar loadingIndicator;
  @NonNull
  public final BradatraTextView checkingPinText;

  public long dirtyFlags = -1L;

  public PinCodeBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, mapBindings(bindings, root, 9, includes, viewsWithIds));
  }

  public PinCodeBindingImpl(DataBindingComponent bindings, View root, Object[] bindingMap) {
    // Mapping: 8 checking layout, 3 forgot button, 6 entry layout, 2 title, 7 PIN view, 1
    // wrong-PIN text; the order follows the base constructor's parameters, not the slot numbers.
    super(bindings, root, 0, (LinearLayout) bindingMap[8], (Button) bindingMap[3], (LinearLayout) bindingMap[6], (BradatraTextView) bindingMap[2], (PinCodeView) bindingMap[7], (BradatraTextView) bindingMap[1]);
    this.forgotPinButton.setTag(null);
    this.rootLayout = (FrameLayout) bindingMap[0];
    this.rootLayout.setTag(null);
    this.loadingIndicator = (ProgressBar) bindingMap[4];
    this.loadingIndicator.setTag(null);
    this.checkingPinText = (BradatraTextView) bindingMap[5];
    this.checkingPinText.setTag(null);
    this.title.setTag(null);
    this.wrongPinText.setTag(null);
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

    // Runs on the first pass after construction or after any invalidateAll; it sets colours and
    // labels on five views, passing the label keys as string literals rather than resources.
    if ((dirtyFlags & 0x1L) != 0) {
      {
        String forgotPinButtonFontColor =
            forgotPinButton.getResources().getString(R.string.primary_color);
        ViewColorKt.applyButtonTextColor(forgotPinButton, forgotPinButtonFontColor);
        ViewColorKt.applyTextLabel(forgotPinButton, "forgot_pin");

        String loadingIndicatorColor =
            loadingIndicator.getResources().getString(R.string.primary_color);
        ViewColorKt.applyProgressBarTint(loadingIndicator, loadingIndicatorColor);

        String checkingPinTextFontColor =
            checkingPinText.getResources().getString(R.string.primary_light_color);
        ViewColorKt.applyBradatraTextColor(checkingPinText, checkingPinTextFontColor);
        ViewColorKt.applyBradatraTextLabel(checkingPinText, "checking_pin");

        String titleFontColor =
            title.getResources().getString(R.string.secondary_tint_0_color);
        ViewColorKt.applyBradatraTextColor(title, titleFontColor);

        // The wrong-PIN text gets a label but no colour, unlike the other texts in this block.
        ViewColorKt.applyBradatraTextLabel(wrongPinText, "wrong_pin_code");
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
