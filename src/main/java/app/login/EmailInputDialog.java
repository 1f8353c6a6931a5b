/*
 * Asks the user for an email address in an AlertDialog built around an inflated input layout, and
 * passes only a valid address on. show() displays the dialog and then replaces the positive
 * button's click handling with submit(). submit() checks the text with EmailValidator: a valid
 * address goes to onValidInput and closes the dialog, and an invalid one puts an error on the
 * input layout and leaves the dialog open.
 */
package app.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.AuthInputBase;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;

import auth.EmailValidator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class EmailInputDialog {
	public final Context context;
	public final Function1<? super String, Unit> onValidInput;
	public final AuthInputBase binding;
	public final AlertDialog dialog;

	public EmailInputDialog(Context context, Function1<? super String, Unit> onValidInput) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(onValidInput, "onValidInput");


		this.context = context;
		this.onValidInput = onValidInput;

		var binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dialog_email_input, null, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

		this.binding = (AuthInputBase) binding;

		var builder = new AlertDialog.Builder(context);

		builder.setView(this.binding.getRoot());
		// The positive button is created with a null listener, and show() replaces its click
		// handling later, so the default dismiss-on-click does not close the dialog when the input
		// is invalid.
		builder.setPositiveButton(LocalizationExtensionsKt.getLocalizedString(builder.getContext(), StringIds.auth_email_dialog_finish), null);
		builder.setNegativeButton(android.R.string.cancel, null);

		var d = builder.create();
		Intrinsics.checkNotNullExpressionValue(d, "create(...)");

		this.dialog = d;
		}

	public final boolean isValidEmail(String email) {
		return EmailValidator.Companion.isValidEmail(email);
		}

	public final void submit() {
		// String.valueOf turns a null Editable into the text "null", so the validator always
		// receives a non-null string.
		String email = String.valueOf(this.binding.inputText.getText());
		boolean valid = isValidEmail(email);

		if (valid) {
			this.onValidInput.invoke(email);
			this.dialog.dismiss();
			} else {
			this.binding.inputLayout.setError(LocalizationExtensionsKt.getLocalizedString(this.context, StringIds.auth_not_an_email_message));
			}
		}

	public static final void onConfirmClick(EmailInputDialog this$0, View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");

		this$0.submit();
		}

	public final void show() {
		this.dialog.show();

		// Here -1 is the positive button id. getButton can find the button only once the dialog
		// has been shown, so this must follow show(); each call sets the listener again.
		this.dialog.getButton(-1).setOnClickListener(v -> onConfirmClick(this, v));
		}
	}
