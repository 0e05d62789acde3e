package app.ui

class ContinuationWrapper5<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only non-null values are forwarded downstream.
        if (value != null) {
            collector.emit(value)
        }
    }
}
