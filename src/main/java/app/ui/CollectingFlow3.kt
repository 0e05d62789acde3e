/*
 * Wraps a source flow so every collector is adapted through ContinuationWrapper8 before the source
 * collects into it.
 */
package app.ui

internal class CollectingFlow3(private val source: CollectableFlow<Any?>) : CollectableFlow<Any?> {

    override suspend fun collect(collector: Handler4) {
        source.collect(ContinuationWrapper8(collector))
    }
}
