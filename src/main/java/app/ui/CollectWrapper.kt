/*
 * Runs a callback on an IntervalPermit built from the collector and the current coroutine context,
 * releases the permit even if the callback throws, then collects the wrapped flow.
 */
package app.ui

class CollectWrapper<T>(val callback: suspend (FlowCollector<T>) -> Unit, val flow: CollectableFlow<T>) : CollectableFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val permit = IntervalPermit(collector, kotlin.coroutines.coroutineContext)
        try {
            callback.invoke(permit)
        } finally {
            permit.releaseIntercepted()
        }
        // Reached only when the callback returns normally.
        this@CollectWrapper.flow.collect(collector)
    }

}
