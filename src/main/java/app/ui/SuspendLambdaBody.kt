/*
 * Registers a CollectBlock over the flow and collector with the action for the lifecycle state,
 * then calls the collector's handleSend.
 */
package app.ui

internal class SuspendLambdaBody(
    private val action: Action,
    private val lifecycleState: LifecycleState,
    private val flow: Flow2
) {
    suspend operator fun invoke(collector: Collector<Any?>) {
        val block = CollectBlock(flow, collector)
        action.watch(lifecycleState, block)
        collector.handleSend()
    }
}
