package app.ui

/**
 * [Flow] Collector that passes the collected values to [target].
 */
class CollectorAdapter<T>(
    private val target: ValueProvider
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        target.update(value)
    }
}
