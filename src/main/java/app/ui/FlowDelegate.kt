/*
 * Wraps an upstream flow so that each collect call makes a fresh FlowCollectorWrapper and sends
 * the upstream values on to the caller's collector through a CollectorWrapper.
 */
package app.ui

class FlowDelegate<T : Any>(
    private val upstream: Flow2<T>
) : Flow2<T> {

    override suspend fun collect(collector: FlowCollector2<T>) {
        val wrapper = FlowCollectorWrapper()

        upstream.collect(
            CollectorWrapper(
                collector = collector,
                wrapperHolder = wrapper
            )
        )
    }
}
