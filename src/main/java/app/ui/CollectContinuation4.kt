package app.ui

class CollectContinuation4(private val layer: PaintedLayer) : suspend (CoroutineScope3) -> Unit {
    // Collects the flow built from the layer into a collector bound to the given scope
    override suspend fun invoke(scope: CoroutineScope3) {
        val source = SizeLambda(layer).asCollectableFlow()
        source.collect(ChannelCollector(layer, scope))
    }
}
