/*
 * Marker9 flow that does nothing until collected, then collects source into a KeyedTransformFlow
 * wrapping the downstream collector and cache.
 */
package app.ui

class TransformedFlow2(private val source: CollectableFlow<Any?>, private val cache: ScopedCache3) :
    CollectableFlow<Marker9> {
    override suspend fun collect(collector: FlowCollector<Marker9>) {
        source.collect(KeyedTransformFlow(collector, cache))
    }
}
