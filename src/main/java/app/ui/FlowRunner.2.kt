/*
 * A SuspendAction that runs collectMerged over the given flow, using the callbacks fixed at
 * construction.
 */
package app.ui

internal class FlowRunner(private val callbacks: GestureCallbacks) : SuspendAction {
    override suspend fun execute(flow: FlowSource) {
        collectMerged(flow, callbacks)
    }
}
