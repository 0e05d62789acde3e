package app.ui

// Restarts the layer with the captured arguments; the flags passed to invoke are not used.
class RenderLayerFunction(
    val source: (Composer, Int) -> Unit,
    val settings: (Composer, Int) -> Unit,
    val display: (Composer, Int) -> Unit,
    val cache: (Composer, Int) -> Unit,
    val updateCache: Boolean,
    val getCacheProgress: ValueProducer<Float>,
    val `$changed`: Int
) : LambdaBase<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        RenderLayers.renderLayer(source, settings, display, cache, updateCache, getCacheProgress, composer, FlagUtils2.adjustFlags(`$changed` or 1))
    }
}
