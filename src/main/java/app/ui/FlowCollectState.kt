package app.ui

import kotlin.coroutines.coroutineContext

private class FlowCollectState(
    private val upstream: CollectableFlow,
    private val transform: suspend Handler4.(Throwable?) -> Unit
) : CollectableFlow {
    override suspend fun collect(collector: Handler4) {
        try {
            upstream.collect(collector)
        } catch (t: Throwable) {
            // The action sees the failure through a collector that rejects emissions; the failure is rethrown
            notifyFailure(FailedCollector(t), transform, t)
            throw t
        }
        val safeCollector = GuardedCollector(collector, coroutineContext)
        try {
            safeCollector.transform(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
