package app.parentalcontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import app.binding.ParentalControlBinding;
import app.extensions.ViewExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.parentalcontrol.ParentalControlLayout;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an AlertDialog holding a parental-control PIN entry layout; the dialog closes itself once
 * a PIN is entered.
 */
public final class PinCodeDialog {
  public final AlertDialog dialog;

  public final ParentalControlBinding binding;

  public final ParentalControlLayout layout;

  public PinCodeDialog(Context context, String message, boolean showResetPinCode,
      Function1<String, Unit> pinCodeEntered, Function0<Unit> resetPinCode,
      boolean isPositiveButtonVisible, Function0<Unit> onCancelAction) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(pinCodeEntered, "pinCodeEntered");
    Intrinsics.checkNotNullParameter(resetPinCode, "resetPinCode");

    binding = ParentalControlBinding.inflate(LayoutInflater.from(context), null, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(binding.getRoot());

    builder.setTitle(LocalizationExtensionsKt.getLocalizedString(context,
        StringIds.cast_parental_control_dialog_title));

    if (isPositiveButtonVisible) {
      // The button has no click handler of its own, so it only closes the dialog.
      builder.setPositiveButton(
          LocalizationExtensionsKt.getLocalizedString(context,
              StringIds.cast_parental_control_dialog_button), null);
    }

    // onCancelAction may be null, in which case cancelling does nothing extra.
    builder.setOnCancelListener(dialogInterface -> onDialogButtonClicked(onCancelAction, dialogInterface));

    AlertDialog create = builder.create();
    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
    dialog = create;

    ParentalControlLayout parentalControlLayout = binding.parentalControlLayout;
    Intrinsics.checkNotNullExpressionValue(parentalControlLayout, "parentalControlLayout");
    layout = parentalControlLayout;

    layout.setOnPinCodeEntered(new Function1<String, Unit>() {
      @Override
      public Unit invoke(String pin) {
        Intrinsics.checkNotNullParameter(pin, "it");
        // The dialog is dismissed before the PIN is handed on, so the receiver can open another
        // dialog without this one still showing.
        dialog.dismiss();
        pinCodeEntered.invoke(pin);
        return Unit.INSTANCE;
      }
    });

    layout.setOnResetPinCode(new ResetPinCodeAction(resetPinCode));

    BradatraTextView bradatraTextView = layout.getBinding().title;
    Intrinsics.checkNotNullExpressionValue(bradatraTextView, "pinCodeMessageTv");
    // An empty message hides the message view instead of leaving a blank line.
    ViewExtensionsKt.setTextOrHide(bradatraTextView, message);

    if (showResetPinCode) {
      layout.showPinReset();
    }
  }

  // Default-arguments constructor: mask bits 32 and 64 select the defaults (true and null)
  // for the last two arguments.
  public PinCodeDialog(Context context, String message, boolean showResetPinCode,
      Function1<String, Unit> pinCodeEntered, Function0<Unit> resetPinCode,
      boolean isPositiveButtonVisible, Function0<Unit> onCancelAction, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, message, showResetPinCode, pinCodeEntered, resetPinCode,
        (i & 32) != 0 ? true : isPositiveButtonVisible,
        (i & 64) != 0 ? null : onCancelAction);
  }

  /**
   * Runs when the dialog is cancelled; a null action is ignored.
   */
  public static final void onDialogButtonClicked(Function0 onCancelAction,
      DialogInterface dialogInterface) {
    if (onCancelAction != null) {
      onCancelAction.invoke();
    }
  }

  public final boolean isShowing() {
    return dialog.isShowing();
  }

  public final void show() {
    dialog.show();
    // Clearing after show means a reused dialog never displays digits from an earlier attempt.
    layout.clearPinEntry();
  }
}
