/*
 * Finds a feature object by its class, preferring the device's cached features over the stored
 * partner config.
 */
@file:JvmName("ConfigExtensions")

package app.ui.binding

import android.content.Context
import com.bradatra.android.mamo.api.model.Features

/**
 * The feature of type [T] (Terms, PrivacyPolicy, ...): the device's feature override when it has
 * one, else the partner config's; null when neither has it.
 */
inline fun <reified T> Context.config(): T? = findFeature(this, T::class.java)

fun <T> findFeature(context: Context, type: Class<T>): T? {
    val sources = listOf(ConfigProvider.getCachedFeatures(context), ConfigProvider.getConfig(context)?.features)
    for (features in sources) {
        if (features == null) continue
        // Only public zero-argument getters whose return type is exactly type match, so a getter
        // declared with a supertype is skipped; the first non-null value wins.
        for (getter in Features::class.java.methods) {
            if (getter.parameterCount == 0 && getter.returnType == type) {
                val value = getter.invoke(features)
                if (value != null) return type.cast(value)
            }
        }
    }
    return null
}
