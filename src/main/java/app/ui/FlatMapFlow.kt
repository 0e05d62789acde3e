/*
 * Collects the source through a SuspendWrapper3 built from mapper and collector; a
 * PayloadCancellationException ends collection early and goes to ThrowHelper.recover.
 */
package app.ui

import kotlin.coroutines.coroutineContext

internal class FlatMapFlow(
    @JvmField val source: CollectableFlow,
    @JvmField val mapper: BinaryFunction2
) : CollectableFlow {
    override suspend fun collect(collector: Handler4) {
        val downstream = SuspendWrapper3(mapper, collector)
        try {
            source.collect(downstream)
        } catch (e: PayloadCancellationException) {
            // Collection was stopped early by the downstream collector.
            ThrowHelper.recover(e, downstream)
            // Runs only after recovery, using the collecting coroutine's own context.
            ContinuationDispatch.dispatch(coroutineContext)
        }
    }
}
