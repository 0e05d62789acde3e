/*
 * Draws a target onto an element, using a color filter that the layout scope derives from a fixed
 * vertical scroll value.
 */
package app.ui

class OffsetRenderLambda(
    private val target: Anchor2,
    private val scope: LayoutScope,
    private val scrollY: Float
) : (Element) -> Unit {

    override fun invoke(canvas: Element) {
        renderOffset(canvas)
    }

    fun renderOffset(canvas: Element) {
        val m = scope.offsetFor(scrollY)
        canvas.draw(
            texture = target,
            colorFilter = m,
            alpha = 0.0F
        )
    }
}
