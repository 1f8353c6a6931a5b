/*
 * Extends the end-drawable edit text so its end icon either clears the text or toggles password
 * masking, depending on the password flag. The constructor tints three vector icons with the
 * configured text color and sends end-icon clicks to handleEndDrawableClick. Text changes, focus
 * updates and enabling all go through updateEndIcon. It hides the icon when there is no text and
 * otherwise picks the clear, show or hide icon from the password flag and the current
 * transformation method. Text changes also call removeErrors when it is set.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.ui.binding.ConfigProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import app.di.DrawableRes;

/**
 * An EditText with an optional clear/(show, hide) password icon which is clickable.
 */
public final class AuthEditText extends EndDrawableActionEditText implements TextWatcher {
    public final VectorDrawableCompat clearIcon;
    public final VectorDrawableCompat showPasswordIcon;
    public final VectorDrawableCompat hidePasswordIcon;

    /**
     * Callback invoked whenever the text changes, used to remove errors.
     */
    @Nullable
    public Function0<Unit> removeErrors;

    /**
     * Whether the end icon toggles password visibility instead of clearing the text.
     */
    public boolean password;

    public AuthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // VectorDrawableCompat.create returns null when the drawable cannot be inflated, so each
        // icon is tinted only when present; a null icon later just shows no end drawable.
        clearIcon = VectorDrawableCompat.create(getResources(), DrawableRes.ic_clear_text, context.getTheme());
        if (clearIcon != null) {
            clearIcon.setTint(ConfigProvider.get(context).getTextColor());
        }

        showPasswordIcon = VectorDrawableCompat.create(getResources(), DrawableRes.ic_showpassword, context.getTheme());
        if (showPasswordIcon != null) {
            showPasswordIcon.setTint(ConfigProvider.get(context).getTextColor());
        }

        hidePasswordIcon =
                VectorDrawableCompat.create(getResources(), DrawableRes.ic_showpassword_disabled, context.getTheme());
        if (hidePasswordIcon != null) {
            hidePasswordIcon.setTint(ConfigProvider.get(context).getTextColor());
        }

        // The parent's touch handling invokes this listener when a finger lifts over the end
        // drawable; returning Unit satisfies the Kotlin Function0 type.
        setDrawableClickListener(() -> {
            handleEndDrawableClick();
            return Unit.INSTANCE;
        });

        setTextColor(ConfigProvider.get(context).getTextColor());
    }

    /**
     * Toggling happens only while password is true; otherwise the click empties the field.
     */
    public final void handleEndDrawableClick() {
        if (password) {
            togglePasswordVisibility();
        } else {
            setText("");
        }
    }

    /**
     * Changing the flag does not refresh the visible icon; the new mode shows at the next
     * updateEndIcon call or click.
     */
    public final void setPassword(boolean password) {
        this.password = password;
    }

    @Nullable
    public final Function0<Unit> getRemoveErrors() {
        return removeErrors;
    }

    public final void setRemoveErrors(@Nullable Function0<Unit> removeErrors) {
        this.removeErrors = removeErrors;
    }

    /**
     * Losing focus passes null so the icon is removed; gaining focus shows the icon that fits the
     * current text.
     */
    public final void updateEndIconForFocus(boolean hasFocus) {
        updateEndIcon(hasFocus ? getText() : null);
    }

    public final void updateEndIcon(@Nullable CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            // Zero resource ids remove all four compound drawables, so null or empty text leaves
            // the field with no icon.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // In password mode a masked field shows the show icon and a revealed one shows the
            // hide icon, matching what togglePasswordVisibility sets.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    password ? getTransformationMethod() instanceof PasswordTransformationMethod ?
                            showPasswordIcon : hidePasswordIcon : clearIcon, null);
        }
    }

    /**
     * Icon and transformation are swapped together, so a later updateEndIcon picks the same icon
     * this method set.
     */
    public final void togglePasswordVisibility() {
        if (getTransformationMethod() instanceof PasswordTransformationMethod) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, hidePasswordIcon, null);
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, showPasswordIcon, null);
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the transformation has changed; a null
        // text is skipped.
        CharSequence charSequence = getText();
        if (charSequence != null) {
            setSelection(charSequence.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {
        // The icon is refreshed first, so clearing the text hides it, then the owner gets a chance
        // to remove any shown error.
        updateEndIcon(charSequence);

        if (removeErrors != null) {
            removeErrors.invoke();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled or unfocused field passes null and loses its icon; the icon is updated before
        // the superclass changes the enabled state.
        updateEndIcon(enabled && hasFocus() ? getText() : null);
        super.setEnabled(enabled);
    }

}
