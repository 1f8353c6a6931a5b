/*
 * Provides the parental PIN field. The constructor fixes the input to masked digits capped at
 * PIN_LENGTH and attaches a watcher. The watcher passes the text to the listener stored by
 * setOnPinCodeEntered each time the text reaches that length. clearPinCode empties the field for
 * another try.
 */
package com.bradatra.android.mamo.common.parentalcontrol;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function1;

/**
 * The parental PIN entry: a hidden numeric field of PIN_LENGTH digits that hands the PIN to its
 * listener as soon as the last digit is typed.
 */
public final class PinCodeView extends AppCompatEditText {

    public static final int PIN_LENGTH = 4;

    private Function1<String, ?> onPinCodeEntered;

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Brings up a numeric keyboard and masks the digits as a password field would.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input beyond 4 characters, so the watcher below never sees more
        // than 4.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any change that leaves exactly 4 characters, a paste or setText of 4
                // included. With no listener set, the full PIN simply stays in the field.
                if (s.length() == PIN_LENGTH && onPinCodeEntered != null) {
                    onPinCodeEntered.invoke(s.toString());
                }
            }
        });
    }

    public final void setOnPinCodeEntered(Function1<String, ?> listener) {
        onPinCodeEntered = listener;
    }

    public final void clearPinCode() {
        // Emptying the field never reaches the listener, since it fires only at full length.
        setText("");
    }
}
