/*
 * Function that resolves LocalizedStringDatabase from the Koin scope of the given component, using
 * the optional qualifier and parameters. Each invoke does a fresh lookup, and the scope's
 * definition decides whether the same instance comes back.
 */
package com.bradatra.android.mamo.ui.player

import android.content.ComponentCallbacks
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PlayerLocalizationResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val defaultValue: ParametersDefinition?
) : Function0<Any> {

    /**
     * The opt-in is needed because getKoinScope is marked as Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return callbacks.getKoinScope()
            .get(LocalizedStringDatabase::class, qualifier, defaultValue)
    }
}
