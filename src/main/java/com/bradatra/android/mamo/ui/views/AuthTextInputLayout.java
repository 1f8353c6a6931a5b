/*
 * Declares a TextInputLayout whose context is wrapped in the auth style theme, so its attributes
 * resolve against that style.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;

import app.drawables.AuthStyles;

/**
 * A TextInputLayout themed with the auth text input style.
 */
public final class AuthTextInputLayout extends TextInputLayout {

    public AuthTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super, so the theme is already in place when the layout
        // reads its attributes.
        super(new ContextThemeWrapper(context, AuthStyles.authTextInputLayoutStyle(context)), attrs,
                defStyleAttr);
    }

}
