/*
 * Reads input at the Default pass, and if either layout flag is set and the ready result is a
 * LayoutReady, launches the overlay work in scope and then refreshes every awaited layout item in
 * order.
 */
package app.ui

suspend fun InputEventScope.collectLayouts(scope: Request2, overlay: Overlay2) {
    val context: Input = this.fetchInput(pass = DispatcherSet.Default)
    val flags = context.flags()
    if (flags.check(LayoutFlags.accessors.first()) || flags.check(LayoutFlags.accessors.second())) {
        val suspension = fetchReady(DispatcherSet.Default)
        // Any other ready result ends the call without launching or refreshing.
        if (suspension as? LayoutReady != null) {
            CoroutineLauncher.launch(scope, block = ThrowingSuspendLambda(overlay, null))
            for (item in awaitLayouts(DispatcherSet.Default).items) {
                item.refresh()
            }
        }
    }
}
