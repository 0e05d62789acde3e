/*
 * A SharedFlow that collects an outer flow whose elements are flows and gives each to a
 * SuspendingCollector4. Along with each flow it passes the current Job, a waiter built from index,
 * and the downstream collector, both directly and wrapped in a ChannelSendCollector.
 */
package app.ui

import kotlin.coroutines.coroutineContext

internal class FlowTransform<R> (
        source: CollectableFlow<CollectableFlow<R>>,
        val index: Int,
        context: KeyedContext = EmptyKeyedContext,
        bufferCapacity: Int = -2,
        direction: BufferPolicy = BufferPolicy.DEFAULT
) : SharedFlow<R>(context, bufferCapacity, direction) {
    internal val flows = source

    /**
     * Reuses the same source and index so that only the context, buffer capacity and policy
     * change.
     */
    override fun withParams(context: KeyedContext, bufferCapacity: Int, direction: BufferPolicy) =
            FlowTransform(flows, index, context, bufferCapacity, direction)

    override suspend fun collect2(collector: MessageChannel<R>) {
        // Each collect call creates its own waiter, so separate collections never share waiting
        // state.
        val pending = FlowFactory.createWaiter(index)
        val secret = ChannelSendCollector(collector)
        flows.collect(
                SuspendingCollector4(
                        coroutineContext[Job],
                        pending,
                        collector,
                        secret
                )
        )
    }

    override fun extraDescription () : String =
            "${ZipEntryVerifier.decode("FQOCTPOAI=R\u0015", (KeySource.current() xor -21762).toShort())}$index"

    override fun produceChannel (scope: CoroutineScope3) = Builder.produce(scope, context, bufferCapacity, collectBlock())

}
