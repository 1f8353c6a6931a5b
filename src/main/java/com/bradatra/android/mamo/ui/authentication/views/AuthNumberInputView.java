/*
 * Text input that accepts only whole numbers. validate runs the base checks first, then rejects
 * any non-empty text that does not parse as an Int; getValue parses the same text.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;

import kotlin.text.StringsKt;

import com.google.android.material.textfield.TextInputLayout;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNumberInputView extends AuthTextBaseInput<Integer> {
    public AuthNumberInputView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean validate() {
        boolean valid = super.validate();
        String text = String.valueOf(getBinding().textField.getText());
        // Empty text skips this check. Example: "12a" fails, and so does "99999999999", because it
        // exceeds the Int range and toIntOrNull returns null.
        if (text.length() > 0 && StringsKt.toIntOrNull(text) == null) {
            TextInputLayout textInputLayout = getBinding().textInputLayout;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textInputLayout.setError(LocalizationExtensionsKt.getLocalizedString(context, StringIds.auth_enter_only_digits));
            return false;
        }
        return valid;
    }

    @Override
    public Integer getValue() {
        // Returns null for empty or unparsable text.
        return StringsKt.toIntOrNull(String.valueOf(getBinding().textField.getText()));
    }
}
