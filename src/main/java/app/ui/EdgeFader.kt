/*
 * Draws start and end edges only where the parent node lacks them, and a center edge only when
 * circWidth differs from trailing.
 */
package app.ui

import kotlin.math.max

class EdgeFader(
    val parentLayoutNode: CoreLayoutNode,
    val leading: Float,
    val trailing: Float,
    val circWidth: Float,
) : (PointerWeightMap<Edge>) -> Unit {
    override fun invoke(drawScope: PointerWeightMap<Edge>) {
        with(drawScope) {
            if (!parentLayoutNode.hasStartEdge()) {
                drawEdge(Edge.START, leading - trailing)
            }
            if (circWidth != trailing) {
                // The center value is clamped to at least zero.
                drawEdge(Edge.CENTER, max(leading - circWidth, 0f))
            }
            if (!parentLayoutNode.hasEndEdge()) {
                drawEdge(Edge.END, leading)
            }
        }
    }
}
