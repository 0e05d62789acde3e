package app.ui

class TransformingFlow(
    private val upstream: CollectableFlow,
    private val transform: Function3<Any?, Any?, Any?, Any?>,
) : CollectableFlow {
    override suspend fun collect(collector: Handler4) {
        upstream.collect(SuspendCollector(transform, collector))
    }
}
