/*
 * Chooses the dark or light auth text input layout style ID, depending on whether ConfigProvider
 * reports a dark theme for the context.
 */
package app.drawables;

import android.content.Context;

import app.di.StyleIds;

import app.ui.binding.ConfigProvider;

public abstract class AuthStyles {

    public static final int authTextInputLayoutStyle(Context context) {
        return pickAuthTextInputLayoutStyle(context);
    }

    public static final int pickAuthTextInputLayoutStyle(Context context) {
        return ConfigProvider.isDarkTheme(context) ? StyleIds.AuthTextInputLayoutDark : StyleIds.AuthTextInputLayoutLight;
    }
}
