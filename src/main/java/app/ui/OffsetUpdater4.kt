/*
 * Draws the shared painter's default-size marker at a given center and color, and can be called as
 * a function value.
 */
package app.ui

import kotlin.Function3

object OffsetUpdater4 : Function3<DrawScope, Offset, Color, Unit> {

    fun drawAt(drawScope: DrawScope, center: Offset, color: Color) {
        val painter = MarkerPainter.shared
        MarkerPainter.draw(painter, drawScope, center, painter.defaultSize(), color)
    }

    override fun invoke(c: DrawScope, o: Offset, color: Color) {
        drawAt(c, o, color)
    }
}
