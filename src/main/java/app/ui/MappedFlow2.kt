/*
 * Wraps a source flow lazily: each collect subscribes to the source through a ChainedCollector
 * that holds the downstream collector and transform.
 */
package app.ui

internal class MappedFlow2(
    private val source: CollectableFlow,
    private val transform: Function2<Any?, Any?, Any?>,
) : CollectableFlow {
    override suspend fun collect(collector: FlowCollector) {
        this.source.collect(ChainedCollector(collector, this.transform))
    }
}
