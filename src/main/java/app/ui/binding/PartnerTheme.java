package app.ui.binding;

import android.graphics.Color;

import java.util.Map;

/**
 * The partner's look, sent with the partner config under "theme": the scheme and the brand
 * colour as "#RRGGBB", and the colours of the colour keys (primary_color, ...) under "colors". Before
 * any config is stored the app shows a dark scheme in white.
 */
public final class PartnerTheme {
    private Theme theme = Theme.DARK;
    private String primaryColor;
    private Map<String, String> colors;
    private Integer googlePlusLoginMinVersion;
    private Integer googlePlusLoginMaxVersion;

    public Theme getTheme() {
        return theme;
    }

    public int getPrimaryColor() {
        return primaryColor != null ? Color.parseColor(primaryColor) : Color.WHITE;
    }

    public Map<String, String> getColors() {
        return colors;
    }

    /** The fill of a purchase button: the primary colour. */
    public int getButtonColor() {
        return getPrimaryColor();
    }

    /** Text on a button filled with the primary colour: the colour key secondary_tint_0_theme_color, else black. */
    public int getButtonTextColor() {
        return color("secondary_tint_0_theme_color", Color.BLACK);
    }

    /** Text in the primary colour on the theme background: the colour key primary_tint_0_theme_color, else white. */
    public int getAlternativeTextColor() {
        return color("primary_tint_0_theme_color", Color.WHITE);
    }

    /** The floating action button's colour: the colour key accent_theme_color, else the primary colour. */
    public int getFabColor() {
        return color("accent_theme_color", getPrimaryColor());
    }

    /** Buttons in the partner's accent: the colour key accent_theme_color, else the primary colour. */
    public int getAccentColor() {
        return color("accent_theme_color", getPrimaryColor());
    }

    /** An accent button while pressed: the colour key accent_theme_medium_color, else the accent colour. */
    public int getAccentPressedColor() {
        return color("accent_theme_medium_color", getAccentColor());
    }

    /** The lowest app version code that offers Google sign-in, or null for no bound. */
    public Integer googlePlusLoginMinVersion() {
        return googlePlusLoginMinVersion;
    }

    /** The highest app version code that offers Google sign-in, or null for no bound. */
    public Integer googlePlusLoginMaxVersion() {
        return googlePlusLoginMaxVersion;
    }

    /** Icons on the theme background: the colour key primary_tint_0_theme_color, else white. */
    public int getIconColor() {
        return color("primary_tint_0_theme_color", Color.WHITE);
    }

    /** The backdrop of a card raised over the theme background: the colour key secondary_tint_1_theme_color, else white. */
    public int getCardBackgroundColor() {
        return color("secondary_tint_1_theme_color", Color.WHITE);
    }

    private int color(String key, int fallback) {
        String value = colors != null ? colors.get(key) : null;
        return value != null ? Color.parseColor(value) : fallback;
    }
}
