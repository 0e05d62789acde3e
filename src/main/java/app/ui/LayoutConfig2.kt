/*
 * Holds a LayoutResult's width, height, span counts and render callback. render passes the
 * sharedState of source.frame() to onLayout.
 */
package app.ui

class LayoutConfig2(
    override val width: Int,
    override val height: Int,
    override val counts: Map<SpanKey, Int>,
    override val onRender: (DensityScope3) -> Unit,
    @JvmField val onLayout: (PlacementTarget) -> Unit,
    @JvmField val source: ByteSource2
) : LayoutResult {

    override fun render() {
        onLayout(source.frame().sharedState)
    }
}
