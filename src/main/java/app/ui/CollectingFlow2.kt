/*
 * Collects the wrapped flow through a ResumableCall2 that pairs the downstream collector with the
 * suspending transform.
 */
package app.ui

private class CollectingFlow2<T, R> constructor(
    private val flow: CollectableFlow<T>,
    private val transform: suspend (T) -> R
) : CollectableFlow<R> {

    override suspend fun collect(
        collector: FlowCollector<R>
    ) = flow.collect(ResumableCall2(collector, transform))
}
