/*
 * Draw callback that draws a line from x 0 to the x that center returns for the drawing size. Its
 * stroke width is layerSpec converted to pixels, and onClick is passed as drawLine's first
 * argument.
 */
package app.ui

internal class SwipeLambda(layerSpec: Float, onClick: Long) : Function1<DrawScope, Unit> {
    val layerSpec: Float = layerSpec

    val onClick: Long = onClick

    override fun invoke(drawBehind: DrawScope) {
        drawBehind.drawLine(
            onClick,
            pack(0.0f, drawBehind.toPx(layerSpec) / 2.0f),
            pack(center(drawBehind.size), drawBehind.toPx(layerSpec) / 2.0f),
            drawBehind.toPx(layerSpec)
        )
    }
}
