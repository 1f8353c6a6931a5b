/*
 * Wraps a function as a LiveData Observer. Equality and hash depend only on the wrapped function,
 * so two wrappers around the same function count as the same observer.
 */
package com.bradatra.android.mamo.ui.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlayerFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            // Only other Observer objects that are also FunctionAdapters can be equal, and only
            // when both wrap an equal function.
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
