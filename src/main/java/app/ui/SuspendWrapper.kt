package app.ui

class SuspendWrapper<T>(
    @JvmField val collector: Handler4<T>
) : Handler4<T> {
    // Each emitted value is a flow whose items are passed on to the collector
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collect(value as CollectableFlow<T>)
    }

    suspend fun collect(flow: CollectableFlow<T>) {
        FlowOps2.collect(collector, flow)
    }
}
