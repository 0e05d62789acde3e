/*
 * Collecting re-collects the wrapped flow through a TransitionFlowCollector that combines the
 * downstream collector with the controller.
 */
package app.ui

class MappedFlow(
    private val flow: CollectableFlow<WindowInfo>,
    private val controller: ActivityJobController,
) : CollectableFlow<WindowInfo> {
    override suspend fun collect(
        collector: FlowCollector<WindowInfo>,
    ) {
        flow.collect(
            collector = TransitionFlowCollector(collector, controller),
        )
    }
}
