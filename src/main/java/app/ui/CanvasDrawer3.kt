/*
 * Implements DrawingSurface by passing each draw call's canvas to painter.
 */
package app.ui

class CanvasDrawer3(val painter: CanvasPainter) : DrawingSurface {

    override fun draw(canvas: Canvas4) {
        painter.paint(canvas)
    }
}
