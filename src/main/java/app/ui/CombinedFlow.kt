package app.ui

/**
 * CombinedFlow is a Flow implementation that combines two flows into a single flow.
 */
class CombinedFlow<T1, T2, R>(
    @JvmField val first: CollectableFlow,
    @JvmField val second: CollectableFlow,
    @JvmField val transform: Function3<T1?, T2?, FlowCollector<R?>?, Any?>,
) : CollectableFlow {
    override suspend fun collect(collector: FlowCollector<R?>) {
        coroutineScope(
            CombinedCollector(
                first,
                second,
                collector,
                transform,
                null
            )
        )
    }
}
