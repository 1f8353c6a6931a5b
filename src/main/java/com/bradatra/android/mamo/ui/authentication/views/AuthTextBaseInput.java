/*
 * A base for text-entry authentication fields; each subclass supplies getValue. bind inflates the
 * layout and maps the field's input type to an Android input type and keyboard action. It also
 * installs focus and editor listeners, stores key, validations and required flag, and posts the
 * restore of a stored value and an error message. validate runs whenever the field loses focus. It
 * first hands the current text to saveAction, then checks each validation (confirmation types
 * through compareAction, others against their pattern), then the required rule, setting or
 * clearing the TextInputLayout error. saveAction and compareAction are set from outside; while
 * compareAction is null every confirmation check fails.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import auth.AuthInput;

import com.google.android.material.textfield.TextInputLayout;
import com.bradatra.android.mamo.api.model.InputField;
import com.bradatra.android.mamo.api.model.Validation;
import com.bradatra.android.mamo.ui.views.AuthEditText;

import app.databinding.AuthFormBinding;

import app.extensions.LoggingExtensions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;

import kotlin.text.Regex;

public abstract class AuthTextBaseInput<T> extends FrameLayout implements AuthInput {
    /**
     * Called with a tag, "identity" or "accessKey", and the current text; it must return a
     * Boolean, where true means the text matches the earlier entry.
     */
    public Function2 compareAction;
    public AuthFormBinding binding;
    /**
     * The upper-cased input type taken in bind; it stays empty when the field has none, so none of
     * the confirmation cases apply.
     */
    public String inputType;
    public String key;
    public boolean required;
    /**
     * Called with the key and the current text on every validate, before any check, so the text is
     * handed over even when it then fails validation.
     */
    public Function2 saveAction;
    public List<Validation> validations;

    public AuthTextBaseInput(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.inputType = "";
    }

    /**
     * Leaving the field triggers validation; the end icon is updated on both gaining and losing
     * focus.
     */
    public final void onFocusChange(boolean z) {
        if (!z) {
            validate();
        }
        getBinding().textField.updateEndIconForFocus(z);
    }

    /**
     * Runs the completion callback only for the Done action. Returning false leaves the event
     * unconsumed, so the editor's default handling still runs.
     */
    public static final boolean onEditorAction(
            Function0 function0, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE && function0 != null) {
            function0.invoke();
        }
        return false;
    }

    /**
     * Strings are set as they are and Integers as their decimal text; any other type is ignored.
     * The log only records whether a value exists, never the value itself.
     */
    public void restoreStoredInput(Object obj) {
        LoggingExtensions.logInfo(this, "storedInput: " + (obj != null ? "<hidden>" : null));
        if (obj != null) {
            if (obj instanceof String) {
                getBinding().textField.setText((CharSequence) obj);
            } else if (obj instanceof Integer) {
                getBinding().textField.setText(obj.toString());
            }
        }
    }

    @Override
    public boolean validate() {
        CharSequence charSequence = String.valueOf(getBinding().textField.getText());
        Function2 biAction = this.saveAction;
        if (biAction != null) {
            biAction.invoke(getKey(), charSequence);
        }
        List<Validation> validationList = this.validations;
        if (validationList != null) {
            boolean valid = true;
            // Every validation is checked even after one fails, so the message shown belongs to
            // the last failing entry. For confirmation types each entry only repeats the
            // comparison and its pattern is not used.
            for (Validation validation : validationList) {
                final String str = this.inputType;
                // Confirmation fields are checked against the earlier entry, others against their pattern
                if (Intrinsics.areEqual(str, "EMAILCONFIRMATION")) {
                    Function2 biAction2 = this.compareAction;
                    if (biAction2 != null && (Boolean) biAction2.invoke("identity", charSequence)) {
                        continue;
                    }
                } else if (Intrinsics.areEqual(str, "PASSWORDCONFIRMATION")) {
                    Function2 biAction3 = this.compareAction;
                    if (biAction3 != null && (Boolean) biAction3.invoke("accessKey", charSequence)) {
                        continue;
                    }
                } else if (new Regex(validation.getPattern()).matches(charSequence)) {
                    continue;
                }
                getBinding().textInputLayout.setError(validation.getMessage());
                valid = false;
            }
            // A failed validation returns here with its error still shown, skipping the required
            // check.
            if (!valid) {
                return false;
            }
        }
        // For example, a required field left empty with no validations gets the localized
        // "required" message. Non-empty text that passed every validation clears any earlier error
        // below.
        if (this.required && charSequence.length() == 0) {
            TextInputLayout textInputLayout = getBinding().textInputLayout;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            textInputLayout.setError(
                    LocalizationExtensionsKt.getLocalizedString(context2, StringIds.auth_this_field_is_required));
            return false;
        } else {
            getBinding().textInputLayout.setError(null);
            return true;
        }
    }

    @Override
    public void bind(InputField inputField, boolean z, String str,
            Object obj, Function0 function0) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        // Inflated straight into this view, which becomes the layout's parent.
        ViewDataBinding authFormBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                LayoutIds.auth_text_input_layout, this,
                true);
        Intrinsics.checkNotNullExpressionValue(authFormBinding, "inflate(...)");
        setBinding((AuthFormBinding) authFormBinding);
        final AuthFormBinding binding = getBinding();
        AuthEditText authEditText = binding.textField;
        String fieldInputType = inputField.getInputType();
        // With no input type, the hint, input type, listeners and keyboard action are all left
        // unset, and inputType keeps its empty default.
        if (fieldInputType != null) {
            authEditText.setHint(inputField.getPlaceholder());
            // Upper-casing with the root locale makes matching case-insensitive, independent of
            // the device locale.
            String upperCase = fieldInputType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            this.inputType = upperCase;
            // Android input type flags: 1 plain text, 2 number, 33 e-mail address text
            int i;
            // Unknown types fall back to plain text; e-mail confirmation uses the e-mail keyboard
            // like e-mail, while password confirmation gets plain text.
            switch (upperCase) {
                case "NUMBER":
                    i = 2;
                    break;
                case "PASSWORDCONFIRMATION":
                    i = 1;
                    break;
                case "EMAILCONFIRMATION":
                case "EMAIL":
                    i = 33;
                    break;
                default:
                    i = 1;
                    break;
            }
            authEditText.setInputType(i);
            // Secure entry ORs in the password variation flag 128, so plain text 1 becomes 129 and
            // hides its characters.
            if (Intrinsics.areEqual(inputField.getSecureEntry(), Boolean.TRUE)) {
                authEditText.setInputType(authEditText.getInputType() | 128);
                authEditText.setPassword(true);
            }
            authEditText.setOnFocusChangeListener((view, hasFocus) -> onFocusChange(hasFocus));
            // z marks the last field: it gets Done, which also triggers function0 through
            // onEditorAction, while the others get Next.
            authEditText.setImeOptions(z ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            authEditText.setOnEditorActionListener(
                    (textView, actionId, keyEvent) -> onEditorAction(function0, textView, actionId, keyEvent));
        }
        // Handed to the edit text so that it can clear the layout's error when it invokes it.
        binding.textField.setRemoveErrors(new ErrorClearer(binding));
        this.key = inputField.getKey();
        this.validations = inputField.getValidations();
        Boolean required = inputField.getRequired();
        // A missing required flag counts as not required.
        this.required = required != null ? required.booleanValue() : false;
        // Restoring is posted so the text is set after the view is attached and laid out, rather
        // than during binding; the error comes after it, as setting the text clears errors.
        post(new Runnable() {
            @Override
            public final void run() {
                AuthTextBaseInput.this.restoreStoredInput(obj);
                // str is an error message to show on the field; it is set after the restore.
                if (str != null) {
                    binding.textInputLayout.setError(str);
                }
            }
        });
        getBinding().executePendingBindings();
    }

    /**
     * Throws if used before bind has inflated the layout.
     */
    public final AuthFormBinding getBinding() {
        AuthFormBinding authFormBinding = this.binding;
        if (authFormBinding != null) {
            return authFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final Function2 getCompareAction() {
        return this.compareAction;
    }

    @Override
    public String getKey() {
        String str = this.key;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inputKey");
        return null;
    }

    /**
     * Each subclass decides how the field's text becomes its value.
     */
    @Override
    public abstract Object getValue();

    public final Function2 getSaveAction() {
        return this.saveAction;
    }

    public final void setBinding(AuthFormBinding authFormBinding) {
        Intrinsics.checkNotNullParameter(authFormBinding, "<set-?>");
        this.binding = authFormBinding;
    }

    public final void setCompareAction(Function2 biAction) {
        this.compareAction = biAction;
    }

    public final void setSaveAction(Function2 biAction) {
        this.saveAction = biAction;
    }

    /**
     * Kotlin no-argument function that clears the layout's error; it keeps only the binding, not
     * the view.
     */
    private static final class ErrorClearer extends Lambda<Unit> implements Function0<Unit> {
        public final AuthFormBinding binding;

        public ErrorClearer(AuthFormBinding authFormBinding) {
            super(0);
            this.binding = authFormBinding;
        }

        @Override
        public Unit invoke() {
            clearError();
            return Unit.INSTANCE;
        }

        public final void clearError() {
            this.binding.textInputLayout.setError(null);
        }
    }
}
