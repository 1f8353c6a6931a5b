/*
 * Plain-text variant of the text input whose value is the field's text as a String, with empty
 * text reported as null.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTextInputView extends AuthTextBaseInput<String> {
    public AuthTextInputView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getValue() {
        String textFieldText = String.valueOf(getBinding().textField.getText());
        // Empty text gives null, so a field left blank reports no value.
        return textFieldText.length() > 0 ? textFieldText : null;
    }
}
