/*
 * Collects the flow by running a FlingSnapContinuation, built from the flag and null, inside its
 * pointer scope.
 */
package app.ui

class FlowCollectTask(@JvmField val flag: ObservableFlag) : SuspendAction {
    override suspend fun collect(flow: FlowSource) {
        flow.withPointerScope(FlingSnapContinuation(flag, null))
    }
}
