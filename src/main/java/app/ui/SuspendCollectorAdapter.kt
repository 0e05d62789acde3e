/*
 * A flow emitting one value: the producer's result, computed per collect.
 */
package app.ui

internal class SuspendCollectorAdapter(
    @JvmField val producer: ValueProducer,
) : CollectableFlow {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(producer())
    }
}
