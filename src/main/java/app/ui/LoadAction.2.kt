/*
 * Wires the load collaborators around one shared SizeCache and store. It then runs them as a
 * single scoped continuation together with the flow source.
 */
package app.ui

internal class LoadAction(@JvmField val store: Store) : SuspendAction {

    override suspend fun perform(source: FlowSource) {
        // This one cache instance is handed to the layer, frame and collect steps, so they all
        // read and write the same sizes.
        val cache = SizeCache()
        val layers = DrawLayerLambda(store, cache)
        val frames = FrameRenderer2(cache, source, store)
        val retry = DragCancelAction(store)
        val half = NegatedPredicate(store)
        val collect = CollectAction(cache, store)

        val load = LoadPageContinuation4(store, source, layers, frames, retry, half, collect, null)
        runScoped(load)
    }

}
