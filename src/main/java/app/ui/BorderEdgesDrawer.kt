/*
 * Holds four brush and start/end triples and, when called as a one-argument Canvas function,
 * passes each triple to drawEdge in turn.
 */
package app.ui

import androidx.compose.runtime.Immutable
import kotlin.jvm.internal.Lambda

// Draws four edges, each with its own brush and start/end values
@Immutable
class BorderEdgesDrawer(
    val firstBrush: Brush,
    val firstStart: Int,
    val firstEnd: Int,
    val secondBrush: Brush,
    val secondStart: Int,
    val secondEnd: Int,
    val thirdBrush: Brush,
    val thirdStart: Int,
    val thirdEnd: Int,
    val fourthBrush: Brush,
    val fourthStart: Int,
    val fourthEnd: Int
) : Lambda<Unit>(1), (Canvas) -> Unit {

    /**
     * Edges are drawn in order from first to fourth on every call, and since every value is fixed
     * at construction, each call repeats the same four drawEdge calls.
     */
    override fun invoke(canvas: Canvas) {
        canvas.drawEdge(firstBrush, firstStart, firstEnd)
        canvas.drawEdge(secondBrush, secondStart, secondEnd)
        canvas.drawEdge(thirdBrush, thirdStart, thirdEnd)
        canvas.drawEdge(fourthBrush, fourthStart, fourthEnd)
    }
}
