/*
 * When invoked, runs collectFlow on the given source with the stored callbacks.
 */
package app.ui

class FlowCollectorAdapter(
    @JvmField val callbacks: GestureCallbacks,
) : SuspendAction {

    override suspend operator fun invoke(source: FlowSource) {
        collectFlow(source, callbacks)
    }
}
