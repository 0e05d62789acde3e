/*
 * Produces 125 dp converted to pixels with the supplied density.
 */
package app.ui

private class DimensionProvider(private val density: Density) : ValueProducer<Float> {
    override fun invoke(): Float = density.toPx(FloatDp.fromInt(125))
}
