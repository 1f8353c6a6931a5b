package app.ui.binding;

import android.graphics.Color;

/**
 * The partner's look, sent with the partner config under "theme": the scheme and the brand
 * colour as "#RRGGBB". Before any config is stored the app shows a dark scheme in white.
 */
public final class PartnerTheme {
    private Theme theme = Theme.DARK;
    private String primaryColor;

    public Theme getTheme() {
        return theme;
    }

    public int getPrimaryColor() {
        return primaryColor != null ? Color.parseColor(primaryColor) : Color.WHITE;
    }
}
