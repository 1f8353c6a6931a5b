/*
 * Extension functions that turn a color key string into a color through resolveColorKey and apply
 * it to one attribute of a widget, such as the background, tint list, text color or color filter.
 * A few other functions set localized hint or text labels, or set a card's corner radius from the
 * brand config. Every color function passes its key through resolveColorKey, which asks
 * ThemeColors.palette(context) for the matching field each time it is called. A key that matches
 * no branch throws IllegalStateException, so callers must pass one of the keys listed there.
 */
@file:JvmName("ViewColorKt")

package app.ui.binding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock
import com.bradatra.android.mamo.common.views.BradatraTextView

import app.misc.StringResources

/**
 * Replaces whatever background drawable the view had with a flat ColorDrawable, so any shape or
 * state effects of the old drawable are dropped.
 */
fun View.applyBackgroundColor(string: String) {
    val colorResolvedKey = resolveColorKey(context, string)
    background = ColorDrawable(colorResolvedKey)
}

fun View.applyBackgroundTint(string: String) {
    // A view with no background is left untouched, because the whole body runs inside the
    // null-safe let.
    background?.let { drawable ->
        // Older platforms need the background wrapped before it can be tinted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // After this assignment, background refers to the wrapper, so the setTint on the next
            // line acts on the wrapped drawable.
            background = DrawableCompat.wrap(drawable)
        }
        // mutate() gives this view's drawable its own state, so the tint does not spread to other
        // views that share the same drawable resource.
        DrawableCompat.setTint(background.mutate(), resolveColorKey(context, string))
    }
}

/**
 * Builds a two-entry ColorStateList: one entry for the not-checkable state and one for the checked
 * state.
 */
fun CheckBox.applyButtonTint(string: String) {
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checkable),
        intArrayOf(android.R.attr.state_checked)
    )
    // Both entries get the same resolved color, so the tint does not differ between the two listed
    // states.
    val colors = intArrayOf(resolveColorKey(context, string), resolveColorKey(context, string))
    CompoundButtonCompat.setButtonTintList(this, ColorStateList(states, colors))
}

fun CardView.applyCardBackgroundColor(string: String) {
    setCardBackgroundColor(resolveColorKey(context, string))
}

fun LinearLayout.applyLayoutBackgroundColor(string: String) {
    setBackgroundColor(resolveColorKey(context, string))
}

fun Button.applyButtonTextColor(string: String) {
    setTextColor(resolveColorKey(context, string))
}

fun CheckBox.applyCheckBoxTextColor(string: String) {
    setTextColor(resolveColorKey(context, string))
}

fun Switch.applySwitchTextColor(string: String) {
    setTextColor(resolveColorKey(context, string))
}

fun TextView.applyTextColor(string: String) {
    setTextColor(resolveColorKey(context, string))
}

fun AppCompatTextView.applyAppCompatTextColor(string: String) {
    setTextColor(resolveColorKey(context, string))
}

fun LiveAnalogClock.applyClockColor(string: String) {
    setColor(resolveColorKey(context, string))
}

fun BradatraTextView.applyBradatraTextColor(string: String) {
    setTextColor(resolveColorKey(context, string))
}

/**
 * ImageView.setColorFilter(int) uses SRC_ATOP mode, which paints the color over the image's opaque
 * pixels.
 */
fun ImageView.applyImageTint(string: String) {
    setColorFilter(resolveColorKey(context, string))
}

/**
 * The progress drawable and the indeterminate drawable are both filtered, so the color holds in
 * either mode; either one may be null and is then skipped.
 */
fun ProgressBar.applyProgressBarTint(string: String) {
    progressDrawable?.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_IN)
    indeterminateDrawable?.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_IN)
}

fun Spinner.applySpinnerTint(string: String) {
    // SRC_ATOP keeps the alpha of the background drawable and draws the color over its visible
    // pixels.
    background.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_ATOP)
}

/**
 * SRC_IN keeps each drawable's shape (its alpha) and replaces its color with the resolved one.
 */
fun AppCompatSeekBar.applySeekBarTint(string: String) {
    // Set thumb color.
    thumb?.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_IN)

    // Set progress color based on progress drawable.
    val progressDrawable = (this.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)
        ?: this.progressDrawable
        ?: return
    // When the progress drawable is a LayerDrawable with an android.R.id.progress layer, only that
    // layer is colored and the other layers keep their own colors. Otherwise the whole drawable is
    // filtered, and a null drawable returns before this line.
    progressDrawable.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_IN)
}

fun CardView.applyCardRadius(radius: Float) {
    val config = ThemeColors.config(context)
    // The brand flag overrides the argument: with roundedCorners false, a call with 12f still sets
    // a radius of 0f.
    val appliedRadius = if (!config.brand.roundedCorners) 0F else radius
    setRadius(appliedRadius)
}

fun TextInputEditText.applyHintLabel(label: String) {
    // The label is looked up through the localization helper, and its result becomes the hint.
    hint = app.localization.getLocalizedStringByLabel(context, label)
}

fun TextInputLayout.applyLayoutHintLabel(label: String) {
    hint = app.localization.getLocalizedStringByLabel(context, label)
}

fun TextView.applyTextLabel(label: String) {
    text = app.localization.getLocalizedStringByLabel(context, label)
}

fun BradatraTextView.applyBradatraTextLabel(label: String) {
    text = app.localization.getLocalizedStringByLabel(context, label)
}

fun AppCompatTextView.applyBackgroundFilter(string: String) {
    // Tints the view's background with SRC_IN, so the background keeps its shape but takes on the
    // resolved color.
    background.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_IN)
}

/**
 * Treats the first ImageButton child as the navigation button and colors only that one before
 * moving on to the overflow icon.
 */
fun Toolbar.applyToolbarTint(string: String) {
    // Set navigation button tint.
    for (index in 0 until childCount) {
        // Find ImageButton in toolbar children.
        val navigationButton = getChildAt(index) as? ImageButton ?: continue

        // Set colorFilter on drawable of the ImageButton.
        navigationButton.drawable.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_ATOP)
        // Stops after the first ImageButton, so any later ImageButton children keep their own
        // colors.
        break
    }
    // Set menu overflow tint.
    overflowIcon?.let { overflowIcon ->
        overflowIcon.setColorFilter(resolveColorKey(context, string), PorterDuff.Mode.SRC_ATOP)
        // The filtered overflow drawable is passed back to the toolbar through its setter.
        setOverflowIcon(overflowIcon)
    }
}

/**
 * Compares the key with localized string resources in order, and the first equal one picks the
 * palette field to return. Each branch calls context.getString, so a key that matches nothing
 * costs 32 lookups before the error is thrown. The keys are the resource strings for the current
 * configuration.
 */
@ColorInt
fun resolveColorKey(context: Context, colorKey: String): Int {
    return when {
        // For example, a key equal to the secondary_color string fails the first three comparisons
        // and returns palette.secondaryColor from the fourth.
        colorKey == context.getString(StringResources.StringIds.primary_color) -> ThemeColors.palette(context).primaryColor
        colorKey == context.getString(StringResources.StringIds.primary_medium_color) -> ThemeColors.palette(context).primaryMediumColor
        colorKey == context.getString(StringResources.StringIds.primary_light_color) -> ThemeColors.palette(context).primaryLightColor
        colorKey == context.getString(StringResources.StringIds.secondary_color) -> ThemeColors.palette(context).secondaryColor
        colorKey == context.getString(StringResources.StringIds.secondary_medium_color) -> ThemeColors.palette(context).secondaryMediumColor
        colorKey == context.getString(StringResources.StringIds.secondary_light_color) -> ThemeColors.palette(context).secondaryLightColor
        colorKey == context.getString(StringResources.StringIds.tertiary_color) -> ThemeColors.palette(context).tertiaryColor
        colorKey == context.getString(StringResources.StringIds.tertiary_medium_color) -> ThemeColors.palette(context).tertiaryMediumColor
        colorKey == context.getString(StringResources.StringIds.tertiary_light_color) -> ThemeColors.palette(context).tertiaryLightColor
        // The tint keys run from 0 to 3 for each of primary and secondary, and the *_theme_color
        // keys below use a separate set of palette fields.
        colorKey == context.getString(StringResources.StringIds.primary_tint_0_color) -> ThemeColors.palette(context).primaryTint0Color
        colorKey == context.getString(StringResources.StringIds.primary_tint_1_color) -> ThemeColors.palette(context).primaryTint1Color
        colorKey == context.getString(StringResources.StringIds.primary_tint_2_color) -> ThemeColors.palette(context).primaryTint2Color
        colorKey == context.getString(StringResources.StringIds.primary_tint_3_color) -> ThemeColors.palette(context).primaryTint3Color
        colorKey == context.getString(StringResources.StringIds.secondary_tint_0_color) -> ThemeColors.palette(context).secondaryTint0Color
        colorKey == context.getString(StringResources.StringIds.secondary_tint_1_color) -> ThemeColors.palette(context).secondaryTint1Color
        colorKey == context.getString(StringResources.StringIds.secondary_tint_2_color) -> ThemeColors.palette(context).secondaryTint2Color
        colorKey == context.getString(StringResources.StringIds.secondary_tint_3_color) -> ThemeColors.palette(context).secondaryTint3Color
        colorKey == context.getString(StringResources.StringIds.primary_tint_0_theme_color) -> ThemeColors.palette(context).primaryTint0ThemeColor
        colorKey == context.getString(StringResources.StringIds.primary_tint_1_theme_color) -> ThemeColors.palette(context).primaryTint1ThemeColor
        colorKey == context.getString(StringResources.StringIds.primary_tint_2_theme_color) -> ThemeColors.palette(context).primaryTint2ThemeColor
        colorKey == context.getString(StringResources.StringIds.primary_tint_3_theme_color) -> ThemeColors.palette(context).primaryTint3ThemeColor
        colorKey == context.getString(StringResources.StringIds.secondary_tint_0_theme_color) -> ThemeColors.palette(context).secondaryTint0ThemeColor
        colorKey == context.getString(StringResources.StringIds.secondary_tint_1_theme_color) -> ThemeColors.palette(context).secondaryTint1ThemeColor
        colorKey == context.getString(StringResources.StringIds.secondary_tint_2_theme_color) -> ThemeColors.palette(context).secondaryTint2ThemeColor
        colorKey == context.getString(StringResources.StringIds.secondary_tint_3_theme_color) -> ThemeColors.palette(context).secondaryTint3ThemeColor
        colorKey == context.getString(StringResources.StringIds.toolbar_background_theme_color) -> ThemeColors.palette(context).toolbarBackgroundThemeColor
        colorKey == context.getString(StringResources.StringIds.toolbar_tint_theme_color) -> ThemeColors.palette(context).toolbarTintThemeColor
        colorKey == context.getString(StringResources.StringIds.accent_theme_color) -> ThemeColors.palette(context).accentThemeColor
        colorKey == context.getString(StringResources.StringIds.accent_theme_medium_color) -> ThemeColors.palette(context).accentThemeMediumColor
        colorKey == context.getString(StringResources.StringIds.accent_theme_light_color) -> ThemeColors.palette(context).accentThemeLightColor
        // The app background and bottom bar background keys map to their palette fields in the
        // same way as the branches above.
        colorKey == context.getString(StringResources.StringIds.app_background_theme_color) -> ThemeColors.palette(
            context
        ).appBackgroundThemeColor
        // This is the last mapped key, and any other string falls through to error, which throws
        // IllegalStateException with the message "Can't map color!".
        colorKey == context.getString(StringResources.StringIds.bottom_bar_background_theme_color) -> ThemeColors.palette(
            context
        ).bottomBarBackgroundThemeColor
        else -> error("Can't map color!")
    }
}
