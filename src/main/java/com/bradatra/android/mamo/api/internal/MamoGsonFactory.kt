/*
 * Holds two Gson instances that are built once, so callers reuse them instead of configuring Gson
 * on every call.
 */
package com.bradatra.android.mamo.api.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

/** The Gson instances the app's API models are read and written with. */
object MamoGsonFactory {

    private val defaultGson: Gson = Gson()

    /**
     * Setting the excluded modifiers replaces Gson's default exclusion of static and transient
     * fields, so both are listed again alongside volatile.
     */
    private val excludingGson: Gson = GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
        .create()

    /** For request bodies and API answers. */
    @JvmStatic
    fun getDefaultGson(): Gson = defaultGson

    /** For models stored on the device: leaves out static, transient and volatile fields. */
    fun getExcludingGson(): Gson = excludingGson
}
