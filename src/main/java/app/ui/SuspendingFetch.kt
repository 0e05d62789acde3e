/*
 * Animates the layer's cache to the given packed offset using the default animation spec.
 */
package app.ui

internal suspend fun CoroutineScope3.suspendingFetch(source: PaintedLayer, offset: Long) {
    val page = source.getCache()
    val to = Offset.fromPacked(offset)
    val spec = LayoutUtils2.defaultSpec<Offset>()
    page.animate(to, spec)
}
