/*
 * Callable wrapper that calls inflateChooseProviderBottom on the target activity.
 */
package app.signin

internal class InflateBottomRef(
    private val target: AbstractAuthActivity,
) : () -> Unit {
    override fun invoke() {
        target.inflateChooseProviderBottom()
    }
}
