/*
 * Suspending function that collects the owner flow into a ChannelCollector wrapping the given
 * collector.
 */
package app.ui

class CollectContinuation24(private val owner: CollectableFlow) : suspend (Collector<Any?>) -> Unit {
    override suspend fun invoke(collector: Collector<Any?>) {
        collectInto(collector)
    }

    suspend fun collectInto(collector: Collector<Any?>) {
        owner.collect(ChannelCollector(collector))
    }
}
