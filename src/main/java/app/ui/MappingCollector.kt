package app.ui

/**
 * Flow that wraps each collector before handing it to [upstream].
 */
private class MappingCollector(private val upstream: CollectableFlow) : CollectableFlow {
    override suspend fun collect(collector: Handler4): Unit =
        upstream.collect(ContinuationWrapper5(collector))
}
