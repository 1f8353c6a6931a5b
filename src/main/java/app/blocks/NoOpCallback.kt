/*
 * A callback singleton that does nothing when invoked, for callers that require a completion
 * argument.
 */
package app.blocks

object NoOpCallback : () -> Unit {

    private fun doNothing() {

    }

    override fun invoke() {
        doNothing()
    }
}
