/*
 * Form checkbox built from an InputField. bindField inflates the layout, copies the field's key,
 * required flag and validations, and posts the initial value; after that, clicks keep value in
 * step with the box. validate checks that a required field has a value and then tests it against
 * each validation pattern, writing the message into the text view and showing it only on failure.
 * key is set only by bind, so getKey throws if called earlier.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextCheckBoxBinding;
import app.di.LayoutIds;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import kotlin.text.Regex;

import com.bradatra.android.mamo.api.model.InputField;
import com.bradatra.android.mamo.api.model.Validation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import auth.AuthInput;

public final class AuthCheckboxInputView extends FrameLayout implements AuthInput {
    public TextCheckBoxBinding binding;
    public String key;
    public boolean required;
    public List<Validation> validations;
    /**
     * Null until the user clicks or a non-null initial value is applied; a null value fails the
     * required check.
     */
    public Boolean value;

    public AuthCheckboxInputView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getKey() {
        String storedKey = this.key;
        if (storedKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("key");
            return null;
        }
        return storedKey;
    }

    @Override
    public boolean validate() {
        boolean valid;
        // Optional fields pass without any check and leave the error text untouched.
        if (this.required) {
            TextCheckBoxBinding errorBinding = null;
            if (this.value == null) {
                TextCheckBoxBinding requiredBinding = this.binding;
                if (requiredBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    requiredBinding = null;
                }
                TextView textView = requiredBinding.text;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textView.setText(LocalizationExtensionsKt.getLocalizedString(context, StringIds.auth_this_field_is_required));
                valid = false;
            } else {
                valid = true;
                List<Validation> list = this.validations;
                if (list != null) {
                    for (Validation validation : list) {
                        // Each pattern must match the whole string "true" or "false". Example: a
                        // pattern of true with an unchecked box fails, since "false" does not
                        // match. Every failing pattern overwrites the text, so the last failure's
                        // message is the one shown.
                        if (!new Regex(validation.getPattern()).matches(String.valueOf(this.value))) {
                            TextCheckBoxBinding messageBinding = this.binding;
                            if (messageBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                messageBinding = null;
                            }
                            messageBinding.text.setText(validation.getMessage());
                            valid = false;
                        }
                    }
                }
            }
            TextCheckBoxBinding visibilityBinding = this.binding;
            if (visibilityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                errorBinding = visibilityBinding;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the text view appears only when validation
            // failed.
            errorBinding.text.setVisibility(valid ? 8 : 0);
            return valid;
        }
        return true;
    }

    public static final void onCheckBoxClick(AuthCheckboxInputView this$0, TextCheckBoxBinding this_apply, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // Click listeners run after the box has toggled, so isChecked gives the new state.
        this$0.value = Boolean.valueOf(this_apply.checkBox.isChecked());
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    public void bindField(InputField inputField, boolean readOnly, String subtitle, Boolean value, Function0 onChange) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        // Each call inflates another copy of the layout into this frame, and binding then points
        // at the newest copy.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.auth_checkbox_input_layout, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TextCheckBoxBinding textCheckBoxBinding = (TextCheckBoxBinding) inflate;
        this.binding = textCheckBoxBinding;
        if (textCheckBoxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textCheckBoxBinding = null;
        }
        textCheckBoxBinding.checkBox.setText(inputField.getPlaceholder());
        final TextCheckBoxBinding appliedBinding = textCheckBoxBinding;
        textCheckBoxBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AuthCheckboxInputView.onCheckBoxClick(AuthCheckboxInputView.this, appliedBinding, view);
            }
        });
        this.key = inputField.getKey();
        Boolean required = inputField.getRequired();
        // A null required flag counts as optional.
        this.required = required == null ? false : required.booleanValue();
        this.validations = inputField.getValidations();
        // The initial value is applied in a posted Runnable, so it lands on a later pass of the UI
        // thread's queue; until then value stays null.
        post(new Runnable() {
            @Override
            public final void run() {
                AuthCheckboxInputView.applyValue(value, AuthCheckboxInputView.this);
            }
        });
        TextCheckBoxBinding pendingBinding = this.binding;
        if (pendingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pendingBinding = null;
        }
        pendingBinding.executePendingBindings();
    }

    public static final void applyValue(Boolean value, AuthCheckboxInputView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null initial value leaves value null, so a required field still needs a click before
        // it validates.
        if (value == null) {
            return;
        }
        this$0.value = Boolean.valueOf(value.booleanValue());
        TextCheckBoxBinding textCheckBoxBinding = this$0.binding;
        if (textCheckBoxBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textCheckBoxBinding = null;
        }
        textCheckBoxBinding.checkBox.setChecked(value.booleanValue());
    }

    @Override
    public void bind(InputField inputField, boolean readOnly, String subtitle, Object value, Function0 onChange) {
        // value must be a Boolean or null; any other type fails the cast with ClassCastException.
        bindField(inputField, readOnly, subtitle, (Boolean) value, onChange);
    }
}
