/*
 * Collects source through a FlowCollector3Wrapper that gets a fresh StateHolder on each call,
 * count and the downstream collector.
 */
package app.ui

class CollectingFlow4(private val source: CollectableFlow, private val count: Int) : CollectableFlow {

    override suspend fun collect(collector: FlowCollector3) {
        val state = StateHolder()
        source.collect(FlowCollector3Wrapper(state, count, collector))
    }
}
