/*
 * Context shortcuts to the stored partner config, its palette and its features. A feature is found
 * by reflection: the no-argument getter on Features whose return type is exactly the requested
 * class is called first on the platform override, then on the config.
 */
@file:JvmName("AppConfigKt")

package config

import android.content.Context
import app.ui.binding.ConfigProvider
import app.ui.binding.ThemeColors
import com.bradatra.android.mamo.api.model.Features
import com.bradatra.android.mamo.api.model.PartnerConfig

// The tab hosts' short forms of the stored partner config and its theme.

/** The theme colours of the stored partner config. */
fun Context.appColors(): ThemeColors.Palette = ThemeColors.palette(this)

/** The stored partner config. */
fun Context.appConfig(): PartnerConfig = ConfigProvider.getConfig(this)

/** The feature of type T: the platform's override when it sets one, else the partner config's; null when neither has it. */
inline fun <reified T> Context.getFeature(): T? = findFeature(this, T::class.java)

fun <T> findFeature(context: Context, type: Class<T>): T? {
    // first throws NoSuchElementException when no getter returns exactly this type; with several
    // matches, whichever reflection lists first wins, in no fixed order.
    val getter = Features::class.java.methods.first { it.parameterTypes.isEmpty() && it.returnType == type }
    // A null override, or a null from its getter, falls through to the config's value.
    val override = ConfigProvider.getFeatures(context)?.let { getter.invoke(it) }
    return type.cast(override ?: getter.invoke(ConfigProvider.getConfig(context).features))
}
