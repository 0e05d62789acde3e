/*
 * Draws three lists of DashPath4 items onto a Canvas2 when invoked. Top items form a row along the
 * upper edge, spaced by the state's spacing. Side and bottom items sit at the left edge and rest
 * on the canvas bottom.
 */
package app.ui

class OverlayRenderer(
    val topPoints: List<DashPath4>,
    private val sidePoints: List<DashPath4>,
    private val bottomPoints: List<DashPath4>,
    private val state: StateHolder,
    private val canvasHeight: Int,
) : LuDecomposition<Unit>(1), Function1<Canvas2, Unit> {
    override fun invoke(canvas2: Canvas2) {
        for (i in topPoints.indices) {
            val path = topPoints[i]
            // Spacing is read again for each item. With spacing 10, the third item is drawn at x
            // 20.
            val x = i * state.spacing
            val y = 0
            canvas2.drawItem(path, x, y)
        }
        for (i in sidePoints.indices) {
            val path = sidePoints[i]
            val x = 0
            // The item is aligned to the bottom edge: with canvasHeight 100 and path height 30, y
            // is 70.
            val y = canvasHeight - path.height
            canvas2.drawItem(path, x, y)
        }
        for (i in bottomPoints.indices) {
            val path = bottomPoints[i]
            val x = 0
            val y = canvasHeight - path.height
            canvas2.drawItem(path, x, y)
        }
    }
}
