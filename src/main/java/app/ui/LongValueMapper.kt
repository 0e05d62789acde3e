/*
 * Maps any density to the renderer cache's distance, boxed as PackedLong; the density itself is
 * ignored.
 */
package app.ui

@Marker4 class LongValueMapper(private val renderer: PaintedLayer) : Function1<Density, Any?> {

    override fun invoke(density: Density): Any? {
        return PackedLong(toLong(density))
    }

    fun toLong(density: Density): Long {
        val offset = renderer.getCache().renderer
        return offset.distance
    }
}
