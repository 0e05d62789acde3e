/*
 * Navigates to the stored route when invoked, but only if enabled is true; otherwise it does
 * nothing.
 */
package app.ui

class ConditionalInvoker3(
    val enabled: Boolean,
    val navigator: NavigatorWrapper,
    val route: String,
) : ValueProducer<Unit> {
    override fun invoke() = runIfEnabled()

    fun runIfEnabled() {
        if (!enabled) return
        navigator.navigate(route)
    }
}
