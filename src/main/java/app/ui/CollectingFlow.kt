/*
 * Wraps an upstream flow so that each collector is passed through a SuspendWrapper before upstream
 * collection starts.
 */
package app.ui

internal class CollectingFlow(
    private val upstream: CollectableFlow<Any?>,
) : CollectableFlow<Any?> {
    override suspend fun collect(continuation: Handler4<Any?>) {
        upstream.collect(SuspendWrapper(continuation))
    }
}
