/*
 * Collects a flow through CoroutineUtils2, passing a StateCollector6 built from holder and onEvent
 * as the handler.
 */
package app.ui

class CollectAndEmit(
    val holder: MutableValueHolder<Event2>,
    val onEvent: Function1<Int, Unit>
) : SuspendAction {
    override suspend fun execute(flow: FlowSource) {
        CoroutineUtils2.collect(
            flow,
            handler = StateCollector6(this.holder, this.onEvent)
        )
    }
}
