package app.ui

class FlowOperator<T>(
    @JvmField val operation: BinaryFunction2
) : CollectableFlow<T> {
    override suspend fun collect(collector: Handler4<T>) {
        // Markers 4 and 5 are always hit, in this order, before the operation.
        TraceMarkers.mark(4)
        // Actually invoke the flow
        TraceMarkers.mark(5)
        operation(collector)
    }

    // Invokes the operation without the trace markers
    suspend fun collectDirect(collector: Handler4<T>) = operation(collector)
}
