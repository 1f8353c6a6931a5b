package app.ui.binding

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bradatra.android.mamo.api.model.PartnerConfig

/**
 * The theme colours the views are styled with, one for each colour key (the string resource names
 * primary_color, primary_tint_0_theme_color, ...). A colour comes from the partner config's theme
 * ("colors", keyed by the same names, "#RRGGBB" or "#AARRGGBB"); a key the theme leaves out takes
 * the app's colour resource of that name.
 */
object ThemeColors {

    class Palette(
        @ColorInt val primaryColor: Int,
        @ColorInt val primaryMediumColor: Int,
        @ColorInt val primaryLightColor: Int,
        @ColorInt val secondaryColor: Int,
        @ColorInt val secondaryMediumColor: Int,
        @ColorInt val secondaryLightColor: Int,
        @ColorInt val tertiaryColor: Int,
        @ColorInt val tertiaryMediumColor: Int,
        @ColorInt val tertiaryLightColor: Int,
        @ColorInt val primaryTint0Color: Int,
        @ColorInt val primaryTint1Color: Int,
        @ColorInt val primaryTint2Color: Int,
        @ColorInt val primaryTint3Color: Int,
        @ColorInt val secondaryTint0Color: Int,
        @ColorInt val secondaryTint1Color: Int,
        @ColorInt val secondaryTint2Color: Int,
        @ColorInt val secondaryTint3Color: Int,
        @ColorInt val primaryTint0ThemeColor: Int,
        @ColorInt val primaryTint1ThemeColor: Int,
        @ColorInt val primaryTint2ThemeColor: Int,
        @ColorInt val primaryTint3ThemeColor: Int,
        @ColorInt val secondaryTint0ThemeColor: Int,
        @ColorInt val secondaryTint1ThemeColor: Int,
        @ColorInt val secondaryTint2ThemeColor: Int,
        @ColorInt val secondaryTint3ThemeColor: Int,
        @ColorInt val toolbarBackgroundThemeColor: Int,
        @ColorInt val toolbarTintThemeColor: Int,
        @ColorInt val accentThemeColor: Int,
        @ColorInt val accentThemeMediumColor: Int,
        @ColorInt val accentThemeLightColor: Int,
        @ColorInt val appBackgroundThemeColor: Int,
        @ColorInt val bottomBarBackgroundThemeColor: Int
    ) {
        /** Text and icons drawn on the theme background. */
        @get:ColorInt val textColor: Int get() = primaryTint0ThemeColor
        /** The backdrop of an image not yet loaded. */
        @get:ColorInt val placeholderColor: Int get() = secondaryTint2ThemeColor
        /** Outlines, e.g. round a checked toggle. */
        @get:ColorInt val strokeColor: Int get() = primaryTint0ThemeColor
        /** Filled shapes in the accent colour. */
        @get:ColorInt val fillColor: Int get() = accentThemeColor
        /** Hint text in an empty field, a step softer than the text. */
        @get:ColorInt val hintColor: Int get() = primaryTint1ThemeColor
        /** A selected toggle or strip item, e.g. the grid or list button of the search results, the playing channel. */
        @get:ColorInt val selectedColor: Int get() = accentThemeColor
        /** Error icons, drawn over in the text colour. */
        @get:ColorInt val errorColor: Int get() = primaryTint0ThemeColor
        /** The backdrop of the items of a strip that are not selected, e.g. the channels not playing. */
        @get:ColorInt val unselectedColor: Int get() = secondaryTint2ThemeColor
        /** The selected tab's icon and title in the tab bar. */
        @get:ColorInt val accent: Int get() = accentThemeColor
        /** The icons and titles of the tabs not selected, a step softer than the text. */
        @get:ColorInt val inactive: Int get() = primaryTint2ThemeColor
        /** The toolbar and status bar. */
        @get:ColorInt val toolbarBackground: Int get() = toolbarBackgroundThemeColor
        /** The tab bar. */
        @get:ColorInt val navigationBackground: Int get() = bottomBarBackgroundThemeColor
    }

    /** The palette of the stored partner config. */
    @JvmStatic
    fun palette(context: Context): Palette {
        val colors = ConfigProvider.getColors(context).colors
        fun color(key: String): Int {
            val themed = colors?.get(key)
            if (themed != null) return Color.parseColor(themed)
            return ContextCompat.getColor(context, context.resources.getIdentifier(key, "color", context.packageName))
        }
        return Palette(
            color("primary_color"),
            color("primary_medium_color"),
            color("primary_light_color"),
            color("secondary_color"),
            color("secondary_medium_color"),
            color("secondary_light_color"),
            color("tertiary_color"),
            color("tertiary_medium_color"),
            color("tertiary_light_color"),
            color("primary_tint_0_color"),
            color("primary_tint_1_color"),
            color("primary_tint_2_color"),
            color("primary_tint_3_color"),
            color("secondary_tint_0_color"),
            color("secondary_tint_1_color"),
            color("secondary_tint_2_color"),
            color("secondary_tint_3_color"),
            color("primary_tint_0_theme_color"),
            color("primary_tint_1_theme_color"),
            color("primary_tint_2_theme_color"),
            color("primary_tint_3_theme_color"),
            color("secondary_tint_0_theme_color"),
            color("secondary_tint_1_theme_color"),
            color("secondary_tint_2_theme_color"),
            color("secondary_tint_3_theme_color"),
            color("toolbar_background_theme_color"),
            color("toolbar_tint_theme_color"),
            color("accent_theme_color"),
            color("accent_theme_medium_color"),
            color("accent_theme_light_color"),
            color("app_background_theme_color"),
            color("bottom_bar_background_theme_color")
        )
    }

    /** The stored partner config; before the start has stored one, an empty config with its defaults. */
    @JvmStatic
    fun config(context: Context): PartnerConfig {
        return ConfigProvider.getConfig(context) ?: PartnerConfig()
    }
}
