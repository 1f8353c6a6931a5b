/*
 * Decrements a shared counter on each call and runs the wrapped callback only when it reaches
 * exactly zero.
 */
package app.blocks

import kotlin.jvm.internal.Ref

open class CountdownCallback(private val counter: Ref.IntRef, private val callback: () -> Unit) : () -> Unit {

    private fun countDown() {
        counter.element--
        if (counter.element == 0) {
            callback()
        }
    }

    override fun invoke() {
        countDown()
    }
}
